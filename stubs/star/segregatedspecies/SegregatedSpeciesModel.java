// Stands in for STAR-CCM+'s API: SegregatedSpeciesModel.
package star.segregatedspecies;

import star.common.Model;

public class SegregatedSpeciesModel extends Model {
}
