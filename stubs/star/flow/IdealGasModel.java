// Stands in for STAR-CCM+'s API: IdealGasModel.
package star.flow;

import star.common.Model;

public class IdealGasModel extends Model {
}
