// Stands in for STAR-CCM+'s API: PhysicsContinuum and its models.
package star.common;

import star.base.neo.ClientServerObject;

public class PhysicsContinuum extends ClientServerObject {

  private final ModelManager modelManager = new ModelManager();

  public ModelManager getModelManager() {
    return modelManager;
  }

  public void enable(Class<? extends Model> type) {
    modelManager.enable(type);
  }

  @Override
  public String getNodeText() {
    return getPresentationName() + " [models: " + modelManager + "]";
  }
}
