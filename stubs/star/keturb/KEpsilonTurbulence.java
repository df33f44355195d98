// Stands in for STAR-CCM+'s API: KEpsilonTurbulence.
package star.keturb;

import star.common.Model;

public class KEpsilonTurbulence extends Model {
}
