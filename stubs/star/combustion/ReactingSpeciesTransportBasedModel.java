// Stands in for STAR-CCM+'s API: ReactingSpeciesTransportBasedModel.
package star.combustion;

import star.common.Model;

public class ReactingSpeciesTransportBasedModel extends Model {
}
