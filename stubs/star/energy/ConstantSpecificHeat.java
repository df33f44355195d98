// Stands in for STAR-CCM+'s API: ConstantSpecificHeat.
package star.energy;

import star.material.ConstantMaterialPropertyMethod;

public class ConstantSpecificHeat extends ConstantMaterialPropertyMethod {
}
