// Stands in for STAR-CCM+'s API: MultiComponentCoalMaterial, with the solid components RawCoal, Char and Ash.
package star.material;

public class MultiComponentCoalMaterial extends Material {

  private final MixtureComponentManager components = new MixtureComponentManager();

  public MultiComponentCoalMaterial() {
    components.add(new SolidComponent("RawCoal"));
    components.add(new SolidComponent("Char"));
    components.add(new SolidComponent("Ash"));
  }

  public MixtureComponentManager getComponents() {
    return components;
  }
}
