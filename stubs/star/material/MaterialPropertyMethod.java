// Stands in for STAR-CCM+'s API: MaterialPropertyMethod.
package star.material;

import star.base.neo.ClientServerObject;

public class MaterialPropertyMethod extends ClientServerObject {
}
