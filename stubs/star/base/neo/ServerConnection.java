// Stands in for STAR-CCM+'s API: ServerConnection; its output window is standard output.
package star.base.neo;

import java.util.logging.Level;

public class ServerConnection {

  public boolean isClosing() {
    return false;
  }

  public void println(String message, Level level) {
    System.out.println("[" + level + "] " + message);
  }
}
