// Stands in for STAR-CCM+'s API: KeHighYplusWallTreatment.
package star.keturb;

import star.common.Model;

public class KeHighYplusWallTreatment extends Model {
}
