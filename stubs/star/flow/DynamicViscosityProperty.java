// Stands in for STAR-CCM+'s API: DynamicViscosityProperty.
package star.flow;

import star.material.MaterialProperty;

public class DynamicViscosityProperty extends MaterialProperty {
}
