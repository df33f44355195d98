// Stands in for STAR-CCM+'s API: the properties of a devolatilization step.
package star.coal;

public class DevolatilizationStepProperties {

  private double massStoichiometricCoeff;

  public double getMassStoichiometricCoeff() {
    return massStoichiometricCoeff;
  }

  public void setMassStoichiometricCoeff(double massStoichiometricCoeff) {
    this.massStoichiometricCoeff = massStoichiometricCoeff;
  }
}
