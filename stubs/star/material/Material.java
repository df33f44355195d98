// Stands in for STAR-CCM+'s API: a material, mixture or component with its material properties.
package star.material;

import star.base.neo.ClientServerObject;

public class Material extends ClientServerObject {

  private final MaterialPropertyManager materialProperties = new MaterialPropertyManager();

  public MaterialPropertyManager getMaterialProperties() {
    return materialProperties;
  }
}
