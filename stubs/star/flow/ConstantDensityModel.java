// Stands in for STAR-CCM+'s API: ConstantDensityModel.
package star.flow;

import star.common.Model;

public class ConstantDensityModel extends Model {
}
