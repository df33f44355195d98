// Stands in for STAR-CCM+'s API: ReactionManager, the reactions of a reacting model.
package star.reactions;

import star.base.neo.ObjectManager;

public class ReactionManager extends ObjectManager<Reaction> {

  public Reaction createReaction() {
    return add(new Reaction());
  }
}
