// Stands in for STAR-CCM+'s API: SolidComponent, a solid of a coal material, with its density and specific heat.
package star.material;

import star.energy.SpecificHeatProperty;
import star.flow.ConstantDensityProperty;

public class SolidComponent extends Material {

  SolidComponent(String name) {
    setPresentationName(name);
  }

  @Override
  public String getNodeText() {
    return getPresentationName() + ": "
        + getMaterialProperties().getMaterialProperty(ConstantDensityProperty.class).getMethod().getNodeText() + ", "
        + getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class).getMethod().getNodeText();
  }
}
