// Stands in for STAR-CCM+'s API: the reactants or the products of a reaction.
package star.reactions;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ObjectManager;
import star.material.Material;

public class ReactionComponentManager extends ObjectManager<ReactionComponent> {

  public ReactionComponent addReactant(Material component) {
    return add(new ReactionComponent(component));
  }

  public ReactionComponent addProduct(Material component) {
    return add(new ReactionComponent(component));
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (ReactionComponent component : getObjects()) {
      texts.add(component.getNodeText());
    }
    return String.join(" + ", texts);
  }
}
