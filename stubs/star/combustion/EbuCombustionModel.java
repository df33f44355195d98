// Stands in for STAR-CCM+'s API: EbuCombustionModel and its reaction control option.
package star.combustion;

import star.common.Model;

public class EbuCombustionModel extends Model {

  private final ReactionControlOption reactionControlOption = new ReactionControlOption();

  public ReactionControlOption getReactionControlOption() {
    return reactionControlOption;
  }

  @Override
  public String getNodeText() {
    return getPresentationName() + " (reaction control option " + reactionControlOption.getSelected() + ")";
  }
}
