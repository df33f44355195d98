// Stands in for STAR-CCM+'s API: ThermalConductivityProperty.
package star.energy;

import star.material.MaterialProperty;

public class ThermalConductivityProperty extends MaterialProperty {
}
