// Stands in for STAR-CCM+'s API: LagrangianPhase and its models.
package star.lagrangian;

import star.common.ModelHolder;

public class LagrangianPhase extends ModelHolder {
}
