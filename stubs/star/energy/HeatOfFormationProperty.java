// Stands in for STAR-CCM+'s API: HeatOfFormationProperty.
package star.energy;

import star.material.MaterialProperty;

public class HeatOfFormationProperty extends MaterialProperty {
}
