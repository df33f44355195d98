// Stands in for STAR-CCM+'s API: CoalMoistureEvaporationModel.
package star.coal;

import star.common.Model;

public class CoalMoistureEvaporationModel extends Model {
}
