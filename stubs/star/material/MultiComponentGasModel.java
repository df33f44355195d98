// Stands in for STAR-CCM+'s API: MultiComponentGasModel and its gas mixture.
package star.material;

import star.common.Model;

public class MultiComponentGasModel extends Model {

  private final GasMixture mixture = new GasMixture();

  public GasMixture getMixture() {
    return mixture;
  }
}
