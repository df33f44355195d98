// Stands in for STAR-CCM+'s API: ReactionComponent, a component with its stoichiometric coefficient.
package star.reactions;

import star.base.neo.ClientServerObject;
import star.common.ScalarPhysicalQuantity;
import star.material.Material;

public class ReactionComponent extends ClientServerObject {

  private final ScalarPhysicalQuantity stoichCoeff = new ScalarPhysicalQuantity();

  ReactionComponent(Material component) {
    setPresentationName(component.getPresentationName());
  }

  public ScalarPhysicalQuantity getStoichCoeff() {
    return stoichCoeff;
  }

  /**
   * Prefixes the coefficient; STAR-CCM+ node text is only the label.
   */
  @Override
  public String getNodeText() {
    return stoichCoeff + " " + getPresentationName();
  }
}
