// Stands in for STAR-CCM+'s API: CoalMassTransferModel.
package star.coal;

import star.common.Model;

public class CoalMassTransferModel extends Model {
}
