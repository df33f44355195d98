// Stands in for STAR-CCM+'s API: the materials of the material database, found by database name.
package star.material;

import star.base.neo.ObjectManager;

public class DataBaseMaterialManager extends ObjectManager<DataBaseGas> {

  public DataBaseGas getMaterial(String name) {
    return hasObject(name);
  }
}
