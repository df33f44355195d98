// Stands in for STAR-CCM+'s API: SkeTurbModel.
package star.keturb;

import star.common.Model;

public class SkeTurbModel extends Model {
}
