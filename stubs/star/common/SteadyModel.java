// Stands in for STAR-CCM+'s API: SteadyModel.
package star.common;

public class SteadyModel extends Model {
}
