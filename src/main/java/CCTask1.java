/*
 * Defines the first coal combustion task, which sets up gas phase physics on a named physics
 * continuum. The constructor installs one postcondition that tests watched physics continua for
 * fourteen required models. Its inner controller looks up the continuum named CC_PHYSICS_NAME,
 * creates and names it when absent, and enables the full model set. It then registers the
 * continuum in the task lookup, records the action as done and finally selects the continuum.
 */
import java.util.ArrayList;
import java.util.Collections;

import star.assistant.CSOCondition;
import star.assistant.CSOLookupConditionTrigger;
import star.assistant.annotation.StarAssistantTask;
import star.base.neo.ClientServerObject;
import star.combustion.EbuGasCombustionModel;
import star.combustion.ReactingSpeciesTransportBasedModel;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.SteadyModel;
import star.common.filters.Predicate;
import star.flow.IdealGasModel;
import star.keturb.KEpsilonTurbulence;
import star.keturb.KeHighYplusWallTreatment;
import star.keturb.SkeTurbModel;
import star.lagrangian.LagrangianMultiphaseModel;
import star.material.MultiComponentGasModel;
import star.metrics.ThreeDimensionalModel;
import star.motion.StationaryModel;
import star.reactions.ReactingModel;
import star.segregatedenergy.SegregatedFluidEnthalpyModel;
import star.segregatedflow.SegregatedFlowModel;
import star.segregatedspecies.SegregatedSpeciesModel;
import star.turbulence.RansTurbulenceModel;
import star.turbulence.TurbulentModel;

/**
 * The annotation ties the task to its display title, its help page and the inner controller class.
 */
@StarAssistantTask(display = "1. Setup Gas Phase Physics Models", contentPath = "html/CoalCombustion1_PhysicsSetup.html", controller = CCTask1.CCTask1Controller.class)
public class CCTask1 extends CCTask {

  public CCTask1() {

    // All fourteen models must be present. A single missing model, a null object or an exception
    // from any model lookup makes the predicate false.
    Predicate<PhysicsContinuum> postPred = new Predicate<PhysicsContinuum>() {
      public boolean evaluate(PhysicsContinuum object) {
        if (object instanceof PhysicsContinuum) {
          ModelManager contMM = object.getModelManager();
          try {
            if (contMM.getModel(ThreeDimensionalModel.class) == null
                || contMM.getModel(SteadyModel.class) == null
                || contMM.getModel(MultiComponentGasModel.class) == null
                || contMM.getModel(ReactingModel.class) == null
                || contMM.getModel(SegregatedFlowModel.class) == null
                || contMM.getModel(SegregatedFluidEnthalpyModel.class) == null
                || contMM.getModel(TurbulentModel.class) == null
                || contMM.getModel(KEpsilonTurbulence.class) == null
                || contMM.getModel(KeHighYplusWallTreatment.class) == null
                || contMM.getModel(LagrangianMultiphaseModel.class) == null
                || contMM.getModel(ReactingSpeciesTransportBasedModel.class) == null
                || contMM.getModel(SegregatedSpeciesModel.class) == null
                || contMM.getModel(EbuGasCombustionModel.class) == null
                || contMM.getModel(IdealGasModel.class) == null) {
              return false;
            }
          } catch (Exception e) {
            return false;
          }
          return true;
        }
        return false;
      }
    };
    // Uses the no-argument CSOCondition, so DEFAULT_DEPTH is not applied to this postcondition.
    @SuppressWarnings("unchecked")
    CSOCondition<PhysicsContinuum> task1PostCondition = new CSOCondition<PhysicsContinuum>();
    CSOLookupConditionTrigger<PhysicsContinuum> taskTriggerPost =
        new CSOLookupConditionTrigger<PhysicsContinuum>(PhysicsContinuum.class);

    task1PostCondition.setTriggers(Collections.singleton(taskTriggerPost));
    task1PostCondition.setPredicate(postPred);
    task1PostCondition
        .setDesc("A physics continuum has models: ThreeDimensionalModel, SteadyModel, MultiComponentGasModel, ReactingModel, SegregatedFlowModel, SegregatedFluidEnthalpyModel, TurbulentModel, KEpsilonTurbulence, KeHighYplusWallTreatment, LagrangianMultiphaseModel, ReactingSpeciesTransportBasedModel, SegregatedSpeciesModel, EbuGasCombustionModel, and IdealGasModel");

    // Replaces the task's postconditions with this single condition.
    setPostconditions(Collections.singletonList(task1PostCondition));
  }

  /**
   * A non-static inner class, so its methods can call addToTaskLookup on the enclosing CCTask1
   * instance.
   */
  public class CCTask1Controller extends CCGenericController {

    public ClientServerObject[] selectPhysicsContinuum() {
      ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
      // When no continuum of that name is found, the list stays empty and selectKeyNodes receives
      // an empty list.
      PhysicsContinuum physicsContinuum = getPhysicsContinuum(CC_PHYSICS_NAME, true);

      if (physicsContinuum != null) {
        csoList.add(physicsContinuum);
      }
      return selectKeyNodes(csoList);
    }

    /**
     * Same lookup as selectPhysicsContinuum; only the final call, selectKeyNodesExclusive,
     * differs.
     */
    public ClientServerObject[] selectPhysicsContinuumExclusive() {
      ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
      PhysicsContinuum physicsContinuum = getPhysicsContinuum(CC_PHYSICS_NAME, true);

      if (physicsContinuum != null) {
        csoList.add(physicsContinuum);
      }
      return selectKeyNodesExclusive(csoList);
    }

    public void ccGasPhaseSetup() {
      // The model setup runs only while the action is not yet recorded as complete; the selection
      // at the end runs on every call.
      if (!isActionComplete("ccGasPhaseSetup")) {

        PhysicsContinuum physicsContinuum = getPhysicsContinuum(CC_PHYSICS_NAME, true);

        // Creates and names the continuum when it is absent, so later lookups by CC_PHYSICS_NAME
        // find it.
        if (physicsContinuum == null) {
          physicsContinuum = getSimulation().getContinuumManager()
              .createContinuum(PhysicsContinuum.class);

          physicsContinuum.setPresentationName(CC_PHYSICS_NAME);
        }

        if (physicsContinuum != null) {
          // Enables seventeen models. StationaryModel, RansTurbulenceModel and SkeTurbModel are
          // enabled here but are not among those the postcondition checks.
          physicsContinuum.enable(ThreeDimensionalModel.class);
          physicsContinuum.enable(StationaryModel.class);
          physicsContinuum.enable(SteadyModel.class);
          physicsContinuum.enable(MultiComponentGasModel.class);
          physicsContinuum.enable(ReactingModel.class);
          physicsContinuum.enable(SegregatedFlowModel.class);
          physicsContinuum.enable(SegregatedFluidEnthalpyModel.class);
          physicsContinuum.enable(TurbulentModel.class);
          physicsContinuum.enable(RansTurbulenceModel.class);
          physicsContinuum.enable(KEpsilonTurbulence.class);
          physicsContinuum.enable(SkeTurbModel.class);
          physicsContinuum.enable(KeHighYplusWallTreatment.class);
          physicsContinuum.enable(LagrangianMultiphaseModel.class);
          physicsContinuum.enable(ReactingSpeciesTransportBasedModel.class);
          physicsContinuum.enable(SegregatedSpeciesModel.class);
          physicsContinuum.enable(EbuGasCombustionModel.class);
          physicsContinuum.enable(IdealGasModel.class);
          // Registered through the enclosing task, which forwards it only when the controller is a
          // CCGenericController, as this controller is.
          addToTaskLookup(physicsContinuum);
        }
        // Reached even if the continuum is still null, so once marked, later calls skip the setup.
        setActionComplete("ccGasPhaseSetup");
      }
      // Runs whether or not the setup ran, so repeat calls still select the continuum.
      selectPhysicsContinuum();
    }

  }

}
