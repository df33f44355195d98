// Stands in for STAR-CCM+'s API: MixtureComponentManager, the components of a mixture.
package star.material;

import star.base.neo.ObjectManager;

public class MixtureComponentManager extends ObjectManager<Material> {

  public Material getComponent(String name) {
    return hasObject(name);
  }
}
