// Stands in for STAR-CCM+'s API: SpecificHeatProperty, by default a constant specific heat.
package star.energy;

import star.material.MaterialProperty;

public class SpecificHeatProperty extends MaterialProperty {

  public SpecificHeatProperty() {
    super(ConstantSpecificHeat.class);
  }
}
