// Stands in for STAR-CCM+'s API: ClientServerObject, a named node of the simulation tree.
package star.base.neo;

public class ClientServerObject {

  private String presentationName = getClass().getSimpleName();

  /** Creates an object of the given type, as the server does for a model, method or continuum. */
  public static <T> T create(Class<T> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new NeoException("Cannot create " + type.getName() + ": " + e);
    }
  }

  public String getPresentationName() {
    return presentationName;
  }

  public void setPresentationName(String presentationName) {
    this.presentationName = presentationName;
  }

  /** What the simulation tree shows for this node: its name, and its values where it has any. */
  public String getNodeText() {
    return presentationName;
  }

  @Override
  public String toString() {
    return presentationName;
  }
}
