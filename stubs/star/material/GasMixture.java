// Stands in for STAR-CCM+'s API: GasMixture, which takes its components from the material database.
package star.material;

public class GasMixture extends Material {

  private final MixtureComponentManager components = new MixtureComponentManager();

  public MixtureComponentManager getComponents() {
    return components;
  }

  public GasComponent addComponent(DataBaseGas gas) {
    return components.add(new GasComponent(gas.componentName));
  }
}
