// Stands in for STAR-CCM+'s API: SegregatedFluidEnthalpyModel.
package star.segregatedenergy;

import star.common.Model;

public class SegregatedFluidEnthalpyModel extends Model {
}
