// Stands in for STAR-CCM+'s API: CSOLookupConditionTrigger, the type of lookup object a condition watches.
package star.assistant;

public class CSOLookupConditionTrigger<T> {

  private final Class<T> type;

  public CSOLookupConditionTrigger(Class<T> type) {
    this.type = type;
  }

  public Class<T> getType() {
    return type;
  }
}
