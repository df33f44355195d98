// Stands in for STAR-CCM+'s API: LagrangianEnergyModel.
package star.lagrangian;

import star.common.Model;

public class LagrangianEnergyModel extends Model {
}
