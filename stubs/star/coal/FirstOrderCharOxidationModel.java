// Stands in for STAR-CCM+'s API: FirstOrderCharOxidationModel.
package star.coal;

import star.common.Model;

public class FirstOrderCharOxidationModel extends Model {
}
