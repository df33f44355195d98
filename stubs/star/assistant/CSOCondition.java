// Stands in for STAR-CCM+'s API: CSOCondition, a condition on the simulation's objects.
package star.assistant;

public class CSOCondition<T> extends Condition<T> {

  public CSOCondition() {
  }

  /** The depth of the tree to search; the stand-in's lookup is flat. */
  public CSOCondition(int depth) {
  }
}
