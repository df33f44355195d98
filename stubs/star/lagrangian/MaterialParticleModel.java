// Stands in for STAR-CCM+'s API: MaterialParticleModel.
package star.lagrangian;

import star.common.Model;

public class MaterialParticleModel extends Model {
}
