// Stands in for STAR-CCM+'s API: TurbulentDispersionModel.
package star.lagrangian;

import star.common.Model;

public class TurbulentDispersionModel extends Model {
}
