// Stands in for STAR-CCM+'s API: Reaction, its reactants and products.
package star.reactions;

import star.base.neo.ClientServerObject;

public class Reaction extends ClientServerObject {

  private final ReactionComponentManager reactants = new ReactionComponentManager();
  private final ReactionComponentManager products = new ReactionComponentManager();

  public ReactionComponentManager getReactants() {
    return reactants;
  }

  public ReactionComponentManager getProducts() {
    return products;
  }

  /**
   * Lists reactants and products; STAR-CCM+ gives only the node label.
   */
  @Override
  public String getNodeText() {
    return getPresentationName() + ": " + reactants + " -> " + products;
  }
}
