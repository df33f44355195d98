// Stands in for STAR-CCM+'s API: ContinuumManager, the continua of a simulation.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;

public class ContinuumManager {

  private final List<Object> children = new ArrayList<Object>();

  public Collection<Object> getChildren() {
    return children;
  }

  public <T> T createContinuum(Class<T> type) {
    T continuum = ClientServerObject.create(type);
    children.add(continuum);
    return continuum;
  }
}
