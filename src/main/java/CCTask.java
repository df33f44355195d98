/*
 * Provides shared building blocks for the coal combustion assistant tasks. Factory methods
 * assemble Condition objects, each pairing a predicate with a singleton set holding a
 * CSOLookupConditionTrigger for the same object class, and usually a description. Four of the
 * factories cache their result in static fields, so after the first call every task instance in
 * the process shares one condition object per kind. getRegionCondition and getLagrangianCondition
 * build a fresh one each time. addToTaskLookup pushes objects into the controller's lookup, and
 * getSubtaskPostconditions gathers the postconditions of several subtasks into one list.
 */
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import star.assistant.CSOCondition;
import star.assistant.CSOLookupConditionTrigger;
import star.assistant.Condition;
import star.assistant.Task;
import star.assistant.TaskController;
import star.base.neo.ClientServerObject;
import star.common.FluidRegion;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.filters.Predicate;
import star.lagrangian.LagrangianMultiphaseModel;
import star.lagrangian.LagrangianPhase;
import star.material.GasComponent;

/**
 * 
 * <p>
 * The parent class of all Coal Combustion tasks.
 * </p>
 * 
 */
public class CCTask extends Task {

  // ======================================================================
  // Fields
  // ======================================================================

  /**
   * The presentation name of the Coal Combustion Physics Continuum.
   */
  public static final String CC_PHYSICS_NAME = "Coal Combustion Physics";

  /**
   * Depth passed to the CSOCondition constructor by the existence conditions built here;
   * conditions built with the no-argument constructor do not receive it.
   */
  public static final int DEFAULT_DEPTH = 3;

  /**
   * Lazily filled caches, static and therefore shared by every instance of every CCTask subclass;
   * each stays null until its getter first runs, and afterwards that getter returns the same
   * object.
   */
  private static ArrayList<Condition<GasComponent>> _gasComponentConditions = null;
  private static Condition<PhysicsContinuum> _physicsContinuumCondition = null;
  private static Condition<PhysicsContinuum> _lagrangianPhysicsCondition = null;
  /**
   * Holds a separate object from the CoalVolatile entry inside the gas component list, even though
   * both are built the same way.
   */
  private static Condition<GasComponent> _coalVolatileCondition = null;

  // ======================================================================
  // Public methods
  // ======================================================================

  /**
   * Add relevant ClientServerObject to task lookup.
   * 
   * @param cso the object to add to the controller's lookup
   */
  public void addToTaskLookup(ClientServerObject cso) {
    // When the controller is not a CCGenericController the object is added nowhere and no error is
    // raised.
    TaskController controller = getController();
    if (controller instanceof CCGenericController) {
      ((CCGenericController) controller).addToLookup(cso);
    }
  }

  /**
   * Create Conditions for a desired list of Gas Components. <p/> <b>Note:</b> The desired list of
   * components are hardcoded. <p/>
   * 
   * @return List of Conditions of type GasComponent
   */
  protected Collection<Condition<GasComponent>> createGasComponentListConditions() {
    // The list is built only on the first call; every later call returns the cached list, so all
    // tasks share the same eight conditions.
    if (_gasComponentConditions == null) {
      // One existence predicate per named gas component; each is paired below with its own trigger
      // and condition.
      ExistentialPredicate<GasComponent> co2Exists = new ExistentialPredicate<GasComponent>("CO2");
      ExistentialPredicate<GasComponent> o2Exists = new ExistentialPredicate<GasComponent>("O2");
      ExistentialPredicate<GasComponent> coExists = new ExistentialPredicate<GasComponent>("CO");
      ExistentialPredicate<GasComponent> coalVolatileExists =
          new ExistentialPredicate<GasComponent>("CoalVolatile");
      ExistentialPredicate<GasComponent> h2Exists = new ExistentialPredicate<GasComponent>("H2");
      ExistentialPredicate<GasComponent> n2Exists = new ExistentialPredicate<GasComponent>("N2");
      ExistentialPredicate<GasComponent> h2oExists = new ExistentialPredicate<GasComponent>("H2O");
      ExistentialPredicate<GasComponent> so2Exists = new ExistentialPredicate<GasComponent>("SO2");

      @SuppressWarnings("unchecked")
      CSOLookupConditionTrigger<GasComponent> co2Trigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> o2Trigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> coTrigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> coalVolatileTrigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> h2Trigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> n2Trigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> h2oTrigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      CSOLookupConditionTrigger<GasComponent> so2Trigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);

      // Conditions are added in the order CO2, O2, CO, CoalVolatile, H2, N2, H2O, SO2, which is
      // the order callers see.
      ArrayList<Condition<GasComponent>> conditionList = new ArrayList<Condition<GasComponent>>();

      Condition<GasComponent> co2Condition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      co2Condition.setPredicate(co2Exists);
      co2Condition.setTriggers(Collections.singleton(co2Trigger));
      co2Condition.setDesc("Carbon dioxide gas component exists");
      conditionList.add(co2Condition);

      Condition<GasComponent> o2Condition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      o2Condition.setPredicate(o2Exists);
      o2Condition.setTriggers(Collections.singleton(o2Trigger));
      conditionList.add(o2Condition);
      // The description is set after the add, which still takes effect because the list holds a
      // reference to the same condition object.
      o2Condition.setDesc("Oxygen gas component exists");

      Condition<GasComponent> coCondition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      coCondition.setPredicate(coExists);
      coCondition.setTriggers(Collections.singleton(coTrigger));
      coCondition.setDesc("Carbon monoxide gas component exists");
      conditionList.add(coCondition);

      // This condition is a different object from the one getCoalVolatileCondition caches, though
      // both get the same predicate name, trigger class, depth and description.
      Condition<GasComponent> coalVolatileCondition =
          new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      coalVolatileCondition.setPredicate(coalVolatileExists);
      coalVolatileCondition.setTriggers(Collections.singleton(coalVolatileTrigger));
      coalVolatileCondition.setDesc("Coal volatile gas component exists");
      conditionList.add(coalVolatileCondition);

      Condition<GasComponent> h2Condition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      h2Condition.setPredicate(h2Exists);
      h2Condition.setTriggers(Collections.singleton(h2Trigger));
      h2Condition.setDesc("Hydrogen gas component exists");
      conditionList.add(h2Condition);

      Condition<GasComponent> n2Condition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      n2Condition.setPredicate(n2Exists);
      n2Condition.setTriggers(Collections.singleton(n2Trigger));
      n2Condition.setDesc("Nitrogen gas component exists");
      conditionList.add(n2Condition);

      Condition<GasComponent> h2oCondition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      h2oCondition.setPredicate(h2oExists);
      h2oCondition.setTriggers(Collections.singleton(h2oTrigger));
      h2oCondition.setDesc("Water gas component exists");
      conditionList.add(h2oCondition);

      Condition<GasComponent> so2Condition = new CSOCondition<GasComponent>(DEFAULT_DEPTH);
      so2Condition.setPredicate(so2Exists);
      so2Condition.setTriggers(Collections.singleton(so2Trigger));
      so2Condition.setDesc("Sulpher dioxide component exists");
      conditionList.add(so2Condition);

      // The field is assigned only after all eight conditions are in the list, so within one
      // thread it never holds a partly built list.
      _gasComponentConditions = conditionList;
    }

    // The cached ArrayList itself is returned, so changes a caller makes to it are seen by every
    // later caller.
    return _gasComponentConditions;
  }

  /**
   * 
   * @return Condition of type Region where region type is fluid
   */
  public static Condition<Region> getRegionCondition() {

    // Accepts a region only when its region type is a FluidRegion instance; every other region
    // type is rejected.
    Predicate<Region> pred = new Predicate<Region>() {
      @Override
      public boolean evaluate(Region object) {
        if (object.getRegionType() instanceof FluidRegion) {
          return true;
        }
        return false;
      }
    };
    // Built with the no-argument constructor, so unlike the existence conditions it gets no
    // DEFAULT_DEPTH.
    @SuppressWarnings("unchecked")
    CSOCondition<Region> taskCondition = new CSOCondition<Region>();
    CSOLookupConditionTrigger<Region> taskTrigger =
        new CSOLookupConditionTrigger<Region>(Region.class);
    taskCondition.setTriggers(Collections.singleton(taskTrigger));
    taskCondition.setPredicate(pred);
    taskCondition.setDesc("A fluid region exists");

    // Nothing is cached here, so two calls yield two distinct condition objects.
    return taskCondition;

  }

  /**
   * Concatenates the postconditions of each subtask in iteration order. A null or empty collection
   * yields an empty list, and identical conditions from different subtasks are all kept.
   */
  public Collection<Condition<?>> getSubtaskPostconditions(Collection<Task> subTasks) {
    Collection<Condition<?>> retVal = new ArrayList<Condition<?>>();
    if (subTasks == null || subTasks.isEmpty()) {
      return retVal;
    }
    for (Task t : subTasks) {
      Collection<? extends Condition<?>> conditionList = t.getPostconditions();
      retVal.addAll(conditionList);
    }

    return retVal;
  }

  @SuppressWarnings("unchecked")
  protected Condition<PhysicsContinuum> getPhysicsContinuumCondition() {
    // The predicate is given CC_PHYSICS_NAME, the presentation name the gas-phase setup assigns to
    // a continuum it creates.
    if (_physicsContinuumCondition == null) {
      ExistentialPredicate<PhysicsContinuum> predPC =
          new ExistentialPredicate<PhysicsContinuum>(CC_PHYSICS_NAME);
      CSOLookupConditionTrigger<PhysicsContinuum> pcTrigger =
          new CSOLookupConditionTrigger<PhysicsContinuum>(PhysicsContinuum.class);
      // A raw CSOCondition, hence the unchecked suppression on the method; no description is set,
      // unlike the gas component conditions.
      Condition<PhysicsContinuum> physicsCondition = new CSOCondition();
      physicsCondition.setPredicate(predPC);
      physicsCondition.setTriggers(Collections.singleton(pcTrigger));
      _physicsContinuumCondition = physicsCondition;
    }
    return _physicsContinuumCondition;
  }

  @SuppressWarnings("unchecked")
  protected Condition<PhysicsContinuum> getLagrangianPhysicsCondition() {
    if (_lagrangianPhysicsCondition == null) {
      // True only when the continuum's model manager holds a LagrangianMultiphaseModel. A null
      // object fails the instanceof test, and any exception from the model lookup counts as the
      // model being absent.
      Predicate<PhysicsContinuum> predLP = new Predicate<PhysicsContinuum>() {
        public boolean evaluate(PhysicsContinuum object) {
          if (object instanceof PhysicsContinuum) {
            ModelManager contMM = object.getModelManager();
            try {
              if (contMM.getModel(LagrangianMultiphaseModel.class) == null) {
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
      CSOLookupConditionTrigger<PhysicsContinuum> lpTrigger =
          new CSOLookupConditionTrigger<PhysicsContinuum>(PhysicsContinuum.class);
      // Uses the Condition constructor that takes predicate and triggers directly instead of
      // CSOCondition with setters, and carries no description.
      Condition<PhysicsContinuum> lagrangianCondition =
          new Condition<PhysicsContinuum>(predLP, Collections.singleton(lpTrigger));

      _lagrangianPhysicsCondition = lagrangianCondition;
    }
    return _lagrangianPhysicsCondition;
  }

  @SuppressWarnings("unchecked")
  protected Condition<GasComponent> getCoalVolatileCondition() {
    // Built once and cached; later calls return the same condition object.
    if (_coalVolatileCondition == null) {
      ExistentialPredicate<GasComponent> coalVolatileExists =
          new ExistentialPredicate<GasComponent>("CoalVolatile");
      CSOLookupConditionTrigger<GasComponent> coalVolatileTrigger =
          new CSOLookupConditionTrigger<GasComponent>(GasComponent.class);
      Condition<GasComponent> coalVolatileCondition = new CSOCondition(DEFAULT_DEPTH);
      coalVolatileCondition.setPredicate(coalVolatileExists);
      coalVolatileCondition.setTriggers(Collections.singleton(coalVolatileTrigger));
      coalVolatileCondition.setDesc("Coal volatile gas component exists");
      _coalVolatileCondition = coalVolatileCondition;
    }
    return _coalVolatileCondition;
  }

  @SuppressWarnings("unchecked")
  protected Condition<LagrangianPhase> getLagrangianCondition() {
    // Builds a new condition on every call, unlike the cached getters above; the predicate is
    // given null where the others get a name.
    Predicate<LagrangianPhase> phaseExists = new ExistentialPredicate<LagrangianPhase>(null);
    CSOLookupConditionTrigger<LagrangianPhase> phaseTrigger =
        new CSOLookupConditionTrigger<LagrangianPhase>(LagrangianPhase.class);
    Condition<LagrangianPhase> phaseCondition = new CSOCondition(DEFAULT_DEPTH);
    phaseCondition.setPredicate(phaseExists);
    phaseCondition.setTriggers(Collections.singleton(phaseTrigger));
    return phaseCondition;
  }

}
