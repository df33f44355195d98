// Stands in for STAR-CCM+'s API: Model, a physics model enabled in a continuum or a phase.
package star.common;

import star.base.neo.ClientServerObject;

public class Model extends ClientServerObject {
}
