// Stands in for STAR-CCM+'s API: MaterialProperty and its method, by default a constant.
package star.material;

import star.base.neo.ClientServerObject;

public class MaterialProperty extends ClientServerObject {

  private MaterialPropertyMethod method;

  public MaterialProperty() {
    this(ConstantMaterialPropertyMethod.class);
  }

  protected MaterialProperty(Class<? extends MaterialPropertyMethod> defaultMethod) {
    setMethod(defaultMethod);
  }

  public MaterialPropertyMethod getMethod() {
    return method;
  }

  public void setMethod(Class<? extends MaterialPropertyMethod> type) {
    method = create(type);
    method.setPresentationName(getPresentationName());
  }
}
