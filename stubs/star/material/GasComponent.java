// Stands in for STAR-CCM+'s API: GasComponent, a gas of a gas mixture.
package star.material;

public class GasComponent extends Material {

  GasComponent(String name) {
    setPresentationName(name);
  }
}
