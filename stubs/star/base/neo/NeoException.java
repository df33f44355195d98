// Stands in for STAR-CCM+'s API: NeoException, an unchecked error from the server.
package star.base.neo;

public class NeoException extends RuntimeException {

  public NeoException(String message) {
    super(message);
  }
}
