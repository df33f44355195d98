// Stands in for STAR-CCM+'s API: TwoWayCouplingModel.
package star.lagrangian;

import star.common.Model;

public class TwoWayCouplingModel extends Model {
}
