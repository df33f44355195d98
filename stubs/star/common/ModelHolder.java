// Stands in for STAR-CCM+'s API: a node with models, a physics continuum or a Lagrangian phase.
package star.common;

import star.base.neo.ClientServerObject;

public class ModelHolder extends ClientServerObject {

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
