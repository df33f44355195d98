// Stands in for STAR-CCM+'s API: TwoStepDevolatilizationModel, its volatile vapour and its two steps.
package star.coal;

import star.common.Model;
import star.material.GasComponent;

public class TwoStepDevolatilizationModel extends Model {

  private GasComponent coalVolatileVapor;
  private final FirstStepDevolatilizationProperties firstStep = new FirstStepDevolatilizationProperties();
  private final SecondStepDevolatilizationProperties secondStep = new SecondStepDevolatilizationProperties();

  public void setCoalVolatileVapor(GasComponent coalVolatileVapor) {
    this.coalVolatileVapor = coalVolatileVapor;
  }

  public FirstStepDevolatilizationProperties getFirstStepProperties() {
    return firstStep;
  }

  public SecondStepDevolatilizationProperties getSecondStepProperties() {
    return secondStep;
  }

  /**
   * Appends vapour and coefficients, unlike STAR-CCM+, where node text is just the tree label.
   */
  @Override
  public String getNodeText() {
    return getPresentationName() + " (volatile vapor " + coalVolatileVapor
        + ", first step mass stoichiometric coefficient " + firstStep.getMassStoichiometricCoeff()
        + ", second step " + secondStep.getMassStoichiometricCoeff() + ")";
  }
}
