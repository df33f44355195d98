// Stands in for STAR-CCM+'s API: LewisNumberConductivityMethod.
package star.energy;

import star.material.MaterialPropertyMethod;

public class LewisNumberConductivityMethod extends MaterialPropertyMethod {
}
