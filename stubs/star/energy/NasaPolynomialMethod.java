// Stands in for STAR-CCM+'s API: NasaPolynomialMethod.
package star.energy;

import star.material.MaterialPropertyMethod;

public class NasaPolynomialMethod extends MaterialPropertyMethod {
}
