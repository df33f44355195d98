// Stands in for STAR-CCM+'s API: ScalarPhysicalQuantity, a settable value.
package star.common;

public class ScalarPhysicalQuantity {

  private double value;

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return Double.toString(value);
  }
}
