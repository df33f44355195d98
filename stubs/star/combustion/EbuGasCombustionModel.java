// Stands in for STAR-CCM+'s API: EbuGasCombustionModel.
package star.combustion;

public class EbuGasCombustionModel extends EbuCombustionModel {
}
