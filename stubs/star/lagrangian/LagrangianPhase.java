// Stands in for STAR-CCM+'s API: LagrangianPhase and its models.
package star.lagrangian;

import star.base.neo.ClientServerObject;
import star.common.Model;
import star.common.ModelManager;

public class LagrangianPhase extends ClientServerObject {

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
