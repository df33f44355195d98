// Stands in for STAR-CCM+'s API: StationaryModel.
package star.motion;

import star.common.Model;

public class StationaryModel extends Model {
}
