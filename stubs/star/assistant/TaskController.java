// Stands in for STAR-CCM+'s API: TaskController, the actions of a task on the simulation.
package star.assistant;

import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.common.Simulation;

public class TaskController {

  private Simulation simulation;
  private Collection<ClientServerObject> taskLookup;

  public Simulation getSimulation() {
    return simulation;
  }

  public void setSimulation(Simulation simulation) {
    this.simulation = simulation;
  }

  /** The lookup that the assistant's tasks share, in which their conditions look. */
  public void setTaskLookup(Collection<ClientServerObject> taskLookup) {
    this.taskLookup = taskLookup;
  }

  public void addToTaskLookup(ClientServerObject cso) {
    taskLookup.add(cso);
  }
}
