// Stands in for STAR-CCM+'s API: DragForceModel.
package star.lagrangian;

import star.common.Model;

public class DragForceModel extends Model {
}
