// Stands in for STAR-CCM+'s API: LagrangianMultiphaseModel and its phases.
package star.lagrangian;

import star.base.neo.ObjectManager;
import star.common.Model;

public class LagrangianMultiphaseModel extends Model {

  private final ObjectManager<LagrangianPhase> phaseManager = new ObjectManager<LagrangianPhase>();

  public ObjectManager<LagrangianPhase> getPhaseManager() {
    return phaseManager;
  }

  public LagrangianPhase createPhase() {
    return phaseManager.add(new LagrangianPhase());
  }
}
