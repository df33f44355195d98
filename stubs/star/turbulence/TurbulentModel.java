// Stands in for STAR-CCM+'s API: TurbulentModel.
package star.turbulence;

import star.common.Model;

public class TurbulentModel extends Model {
}
