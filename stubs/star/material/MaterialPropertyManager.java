// Stands in for STAR-CCM+'s API: the material properties of a material, found by class.
package star.material;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;

public class MaterialPropertyManager {

  private final List<MaterialProperty> properties = new ArrayList<MaterialProperty>();

  public <T extends MaterialProperty> T getMaterialProperty(Class<T> type) {
    for (MaterialProperty property : properties) {
      if (type.isInstance(property)) {
        return type.cast(property);
      }
    }
    T property = ClientServerObject.create(type);
    properties.add(property);
    return property;
  }
}
