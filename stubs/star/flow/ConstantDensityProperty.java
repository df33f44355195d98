// Stands in for STAR-CCM+'s API: ConstantDensityProperty.
package star.flow;

import star.material.MaterialProperty;

public class ConstantDensityProperty extends MaterialProperty {
}
