// Stands in for STAR-CCM+'s API: ConstantMaterialPropertyMethod, a property's constant value.
package star.material;

import star.common.ScalarPhysicalQuantity;

public class ConstantMaterialPropertyMethod extends MaterialPropertyMethod {

  private final ScalarPhysicalQuantity quantity = new ScalarPhysicalQuantity();

  public ScalarPhysicalQuantity getQuantity() {
    return quantity;
  }

  @Override
  public String getNodeText() {
    return getPresentationName() + " (" + getClass().getSimpleName() + ") = " + quantity;
  }
}
