// Stands in for STAR-CCM+'s API: ThreeDimensionalModel.
package star.metrics;

import star.common.Model;

public class ThreeDimensionalModel extends Model {
}
