// Stands in for STAR-CCM+'s API: ModelManager, the models of a continuum or a phase.
package star.common;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;

public class ModelManager {

  private final List<Model> models = new ArrayList<Model>();

  /** The enabled model that is an instance of the type, else null. */
  public Model getModel(Class<?> type) {
    for (Model model : models) {
      if (type.isInstance(model)) {
        return model;
      }
    }
    return null;
  }

  public Model hasModel(Class<?> type) {
    return getModel(type);
  }

  /** Creates and keeps a model of the type, unless one is enabled already. */
  public void enable(Class<? extends Model> type) {
    if (getModel(type) == null) {
      models.add(ClientServerObject.create(type));
    }
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (Model model : models) {
      texts.add(model.getNodeText());
    }
    return String.join(", ", texts);
  }
}
