// Stands in for STAR-CCM+'s API: Condition, met when an object of a trigger's type in the lookup satisfies the predicate.
package star.assistant;

import java.util.Collection;
import java.util.Collections;

import star.common.filters.Predicate;

public class Condition<T> {

  private Predicate<T> predicate;
  private Collection<? extends CSOLookupConditionTrigger<T>> triggers = Collections.emptyList();
  private String desc;

  public Condition() {
  }

  public Condition(Predicate<T> predicate, Collection<? extends CSOLookupConditionTrigger<T>> triggers) {
    this.predicate = predicate;
    this.triggers = triggers;
  }

  public void setPredicate(Predicate<T> predicate) {
    this.predicate = predicate;
  }

  public void setTriggers(Collection<? extends CSOLookupConditionTrigger<T>> triggers) {
    this.triggers = triggers;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public boolean isMet(Collection<?> lookup) {
    for (CSOLookupConditionTrigger<T> trigger : triggers) {
      for (Object object : lookup) {
        if (trigger.getType().isInstance(object) && predicate.evaluate(trigger.getType().cast(object))) {
          return true;
        }
      }
    }
    return false;
  }
}
