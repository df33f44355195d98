// Stands in for STAR-CCM+'s API: a manager of named objects (regions, phases, components, reactions).
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObjectManager<T extends ClientServerObject> {

  private final List<T> objects = new ArrayList<T>();

  public Collection<T> getObjects() {
    return objects;
  }

  /** The object with this presentation name, else null. */
  public T hasObject(String name) {
    for (T object : objects) {
      if (object.getPresentationName().equals(name)) {
        return object;
      }
    }
    return null;
  }

  public <U extends T> U add(U object) {
    objects.add(object);
    return object;
  }
}
