// Stands in for STAR-CCM+'s API: MultiComponentCoalModel and its coal material.
package star.coal;

import star.common.Model;
import star.material.MultiComponentCoalMaterial;

public class MultiComponentCoalModel extends Model {

  private final MultiComponentCoalMaterial mixture = new MultiComponentCoalMaterial();

  public MultiComponentCoalMaterial getMixture() {
    return mixture;
  }
}
