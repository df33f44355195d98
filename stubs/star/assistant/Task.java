// Stands in for STAR-CCM+'s API: Task, with its conditions, subtasks and controller.
package star.assistant;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Task {

  private Collection<? extends Condition<?>> preconditions = Collections.emptyList();
  private Collection<? extends Condition<?>> postconditions = Collections.emptyList();
  private String preconditionDescription;
  private String postconditionDescription;
  private List<Task> subtasks = Collections.emptyList();
  private TaskController controller;

  public Collection<? extends Condition<?>> getPreconditions() {
    return preconditions;
  }

  public void setPreconditions(Collection<? extends Condition<?>> preconditions) {
    this.preconditions = preconditions;
  }

  public Collection<? extends Condition<?>> getPostconditions() {
    return postconditions;
  }

  public void setPostconditions(Collection<? extends Condition<?>> postconditions) {
    this.postconditions = postconditions;
  }

  public void setPreconditionDescription(String preconditionDescription) {
    this.preconditionDescription = preconditionDescription;
  }

  public void setPostconditionDescription(String postconditionDescription) {
    this.postconditionDescription = postconditionDescription;
  }

  public List<Task> getSubtasks() {
    return subtasks;
  }

  public void setSubtasks(List<Task> subtasks) {
    this.subtasks = subtasks;
  }

  public TaskController getController() {
    return controller;
  }

  public void setController(TaskController controller) {
    this.controller = controller;
  }
}
