// Stands in for STAR-CCM+'s API: Atom, an element's symbol and its amount.
package star.material;

import star.base.neo.ClientServerObject;

public class Atom extends ClientServerObject {

  private double value;

  Atom(String symbol, double value) {
    setPresentationName(symbol);
    this.value = value;
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
  }

  @Override
  public String getNodeText() {
    return getPresentationName() + " = " + value;
  }
}
