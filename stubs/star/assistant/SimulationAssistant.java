// Stands in for STAR-CCM+'s API: SimulationAssistant, its outline of tasks and the lookup its tasks share.
package star.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;

public class SimulationAssistant {

  private List<Task> outline = new ArrayList<Task>();
  private final Collection<ClientServerObject> taskLookup = new ArrayList<ClientServerObject>();

  public List<Task> getOutline() {
    return outline;
  }

  public void setOutline(List<Task> outline) {
    this.outline = outline;
  }

  public Collection<ClientServerObject> getTaskLookup() {
    return taskLookup;
  }
}
