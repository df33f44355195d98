// Stands in for STAR-CCM+'s API: RansTurbulenceModel.
package star.turbulence;

import star.common.Model;

public class RansTurbulenceModel extends Model {
}
