// Stands in for STAR-CCM+'s API: ReactingModel and its reactions.
package star.reactions;

import star.common.Model;

public class ReactingModel extends Model {

  private final ReactionManager reactions = new ReactionManager();

  public ReactionManager getReactions() {
    return reactions;
  }
}
