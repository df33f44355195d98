// Stands in for STAR-CCM+'s API: SegregatedFlowModel.
package star.segregatedflow;

import star.common.Model;

public class SegregatedFlowModel extends Model {
}
