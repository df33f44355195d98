/*
 * Drives the coal combustion assistant's task controllers on a simulation built by AssistantHost.
 * Each test calls the same public controller methods that a task page's links name, then checks
 * the simulation objects that were made and whether the tasks' conditions are met against the
 * assistant's shared lookup. Standard output goes to a buffer, so the messages a controller prints
 * can be asserted. Most tests run task 1 and then task 2 before the later tasks. The failure tests
 * skip a step on purpose and check both the printed report and that the action is not marked
 * complete.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import star.assistant.Condition;
import star.assistant.Task;
import star.base.neo.ClientServerObject;
import star.coal.TwoStepDevolatilizationModel;
import star.combustion.EbuCombustionModel;
import star.common.FluidRegion;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.Simulation;
import star.energy.ConstantSpecificHeat;
import star.energy.HeatOfFormationProperty;
import star.energy.NasaPolynomialMethod;
import star.energy.SpecificHeatProperty;
import star.flow.ConstantDensityProperty;
import star.lagrangian.LagrangianMultiphaseModel;
import star.lagrangian.LagrangianPhase;
import star.material.Atom;
import star.material.ConstantMaterialPropertyMethod;
import star.material.GasComponent;
import star.material.MaterialPropertyMethod;
import star.material.SolidComponent;
import star.motion.StationaryModel;
import star.reactions.Reaction;
import star.reactions.ReactingModel;

/** The assistant's jobs, joined to the plug-in as the example host joins it, on a stand-in simulation. */
class CCSimulationAssistantTest {

  /**
   * Holds the real standard output, so restore can put it back after each test has redirected it.
   */
  private final PrintStream stdout = System.out;
  /**
   * Collects everything printed during one test; the failure tests search it for the controller's
   * report.
   */
  private final ByteArrayOutputStream output = new ByteArrayOutputStream();
  private CCSimulationAssistant assistant;
  private Map<String, Task> tasks;

  @BeforeEach
  void start() throws Exception {
    // Autoflush makes each println reach the buffer at once, before the assertion reads it.
    System.setOut(new PrintStream(output, true));
    // These maps are static and outlive a test, so values stored by one test could satisfy a later
    // test's checks, such as the "No proximate analysis stored" case, unless they are cleared
    // here.
    CCGenericController.sharedTaskVars.clear();
    CCGenericController.sharedTaskVarsLag.clear();
    start(AssistantHost.newSimulation());
  }

  @AfterEach
  void restore() {
    System.setOut(stdout);
  }

  /**
   * A new assistant each time gives an empty task lookup, so conditions met in one test do not
   * carry into the next.
   */
  private void start(Simulation simulation) throws ReflectiveOperationException {
    assistant = new CCSimulationAssistant();
    tasks = AssistantHost.load(assistant, simulation);
  }

  @SuppressWarnings("unchecked")
  private <T> T controller(String task) {
    // The cast is unchecked: a wrong type argument fails with ClassCastException at the caller's
    // assignment, not here.
    return (T) tasks.get(task).getController();
  }

  private boolean met(Collection<? extends Condition<?>> conditions) {
    for (Condition<?> condition : conditions) {
      if (!condition.isMet(assistant.getTaskLookup())) {
        return false;
      }
    }
    // An empty collection counts as not met, so assertTrue(met(...)) cannot pass for a task that
    // has no conditions.
    return !conditions.isEmpty();
  }

  /**
   * Task 1 has to run first; on its own, task 2 reports "Gas mixture missing" and stops, as
   * task2WithoutTask1ReportsTheMissingGasMixtureAndStops shows.
   */
  private CCTask2.CCTask2Controller setUpGases() {
    this.<CCTask1.CCTask1Controller>controller("1").ccGasPhaseSetup();
    CCTask2.CCTask2Controller task2 = controller("2");
    task2.setupGasCoefficients();
    return task2;
  }

  private static CCChemDialog dialog(CCTask2.CCTask2Controller task2) throws ReflectiveOperationException {
    // Reads the controller's private _chemDialog field by reflection, so tests can type into the
    // dialog and compute its values without showing it.
    Field field = CCTask2.CCTask2Controller.class.getDeclaredField("_chemDialog");
    field.setAccessible(true);
    return (CCChemDialog) field.get(task2);
  }

  /** Types a value into the dialog's field with this label, as the user does. */
  private static boolean type(Container container, String label, String value) {
    // Searches depth first through nested panels. The text field is taken to be the component
    // right after the label in the same container; if it is not, the cast throws. The method
    // returns false when no label matches anywhere.
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      // Trimming lets padded label texts match the plain label text that a test passes.
      if (components[i] instanceof JLabel && ((JLabel) components[i]).getText().trim().equals(label)) {
        ((JTextField) components[i + 1]).setText(value);
        return true;
      }
      if (components[i] instanceof Container && type((Container) components[i], label, value)) {
        return true;
      }
    }
    return false;
  }

  private static List<String> names(Collection<? extends ClientServerObject> objects) {
    List<String> names = new ArrayList<String>();
    // Names come in the collection's iteration order, so comparing them with List.of also checks
    // order.
    objects.forEach(object -> names.add(object.getPresentationName()));
    return names;
  }

  private double atom(CCTask2.CCTask2Controller task2, String symbol) {
    // getAtom gives null for a symbol the composition lacks (see task2AFillsAMissingAtom), so this
    // helper would throw NullPointerException there.
    return task2.getECM().getAtomManager().getAtom(symbol).getValue();
  }

  private double constant(MaterialPropertyMethod method) {
    // Works only for a constant method; any other method type throws ClassCastException.
    return ((ConstantMaterialPropertyMethod) method).getQuantity().getValue();
  }

  private Reaction reaction(CCTask2.CCTask2Controller task2, String name) {
    PhysicsContinuum continuum = task2.getPhysicsContinuum(CCTask.CC_PHYSICS_NAME, false);
    return ((ReactingModel) continuum.getModelManager().getModel(ReactingModel.class)).getReactions().hasObject(name);
  }

  @Test
  void loadsTheOutlineWithItsControllersAndPages() throws Exception {
    // The keys follow the outline order from the LinkedHashMap, and "2.1" is the first subtask of
    // task 2.
    assertEquals(List.of("1", "2", "2.1", "3", "4"), new ArrayList<String>(tasks.keySet()));
    assertTrue(tasks.get("2.1") instanceof CCTask2A);
    for (Task task : tasks.values()) {
      Map<String, String> links = AssistantHost.links(AssistantHost.page(task));
      // Every page must offer at least one link.
      assertFalse(links.isEmpty());
      for (String method : links.keySet()) {
        // getMethod throws NoSuchMethodException rather than returning null, so a link that names
        // no public no-argument method fails the test by throwing.
        assertNotNull(task.getController().getClass().getMethod(method));
      }
    }
  }

  @Test
  void task1SetsUpTheGasPhasePhysics() {
    // On a fresh lookup, neither task 1's postconditions nor task 2's preconditions hold until the
    // action runs.
    assertFalse(met(tasks.get("1").getPostconditions()));
    assertFalse(met(tasks.get("2").getPreconditions()));
    this.<CCTask1.CCTask1Controller>controller("1").ccGasPhaseSetup();
    // The continuum is reached through the fluid region, so this also checks that the region was
    // linked to the new continuum.
    PhysicsContinuum continuum = this.<CCGenericController>controller("1").getFluidRegion().getPhysicsContinuum();
    assertEquals("Coal Combustion Physics", continuum.getPresentationName());
    assertNotNull(continuum.getModelManager().getModel(StationaryModel.class));
    assertTrue(met(tasks.get("1").getPostconditions()));
    assertTrue(met(tasks.get("2").getPreconditions()));
  }

  @Test
  void task2AddsTheGasSpecies() {
    assertFalse(met(tasks.get("2").getPostconditions()));
    CCTask2.CCTask2Controller task2 = setUpGases();
    assertEquals(List.of("O2", "H2O", "CoalVolatile", "H2", "CO2", "CO", "N2", "SO2"),
        names(task2.getGasMixture().getComponents().getObjects()));
    GasComponent o2 = (GasComponent) task2.getGasMixture().getComponents().getComponent("O2");
    assertTrue(o2.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class).getMethod() instanceof NasaPolynomialMethod);
    assertTrue(met(tasks.get("2").getPostconditions()));
    assertTrue(met(tasks.get("2.1").getPreconditions()));
    assertTrue(met(tasks.get("3").getPreconditions()));
  }

  @Test
  void coalPropertiesSetTheCoalVolatileFromTheAnalysis() throws Exception {
    CCTask2.CCTask2Controller task2 = setUpGases();
    // calculateChemVars turns the dialog's current fields into an array, and setParamValues
    // applies it to the coal volatile; the atom counts below come from the dialog's preset
    // analysis.
    task2.setParamValues(dialog(task2).calculateChemVars());
    assertEquals(2.158, atom(task2, "C"), 0.001);
    assertEquals(6.178, atom(task2, "H"), 0.001);
    assertEquals(0.127, atom(task2, "N"), 0.001);
    assertEquals(0.0359, atom(task2, "S"), 0.0001);
    assertEquals(0.932, atom(task2, "O"), 0.001);
    GasComponent coalVolatile = task2.getCoalVolatile();
    SpecificHeatProperty cp = coalVolatile.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class);
    assertTrue(cp.getMethod() instanceof ConstantSpecificHeat);
    assertEquals(1100.0, constant(cp.getMethod()), 1e-9);
    // (C/12.01115 * -94.0572 + H/1.00797 * -28.89895 + S/32.064 * -70.96 + LCV) * 4.184e6 / (VM / (VM + FC))
    assertEquals(-462784, constant(coalVolatile.getMaterialProperties()
        .getMaterialProperty(HeatOfFormationProperty.class).getMethod()), 1);
  }

  @Test
  void aFieldThatIsNotANumberIsReported() throws Exception {
    CCTask2.CCTask2Controller task2 = setUpGases();
    CCChemDialog dialog = dialog(task2);
    assertTrue(type(dialog, "Carbon", "eighty"));
    // A field that does not parse gives NaN in its slot instead of throwing.
    assertTrue(Double.isNaN(dialog.calculateChemVars()[CCChemDialog.UA_C_IDX]));
    // The expected text keeps the spaces printed after the label.
    assertTrue(output.toString().contains("Field Carbon   does not have a valid double value."));
  }

  @Test
  void task2AFillsAMissingAtom() {
    CCTask2A.CCTask2AController task2A = controller("2.1");
    setUpGases();
    // After task 2 the composition has no carbon entry; fillElementC adds C with count 1.0 and
    // puts the atom in the lookup, where conditions can find it.
    assertNull(task2A.getECM().getAtomManager().getAtom("C"));
    task2A.fillElementC();
    Atom carbon = task2A.getECM().getAtomManager().getAtom("C");
    assertEquals(1.0, carbon.getValue());
    assertTrue(assistant.getTaskLookup().contains(carbon));
  }

  @Test
  void task3CreatesTheGasPhaseReactions() throws Exception {
    CCTask2.CCTask2Controller task2 = setUpGases();
    task2.setParamValues(dialog(task2).calculateChemVars());
    CCTask3.CCTask3Controller task3 = controller("3");
    task3.reactCoalVolatile();
    task3.reactCO2();

    Reaction volatiles = reaction(task2, "CoalVolatile + O2 -> Products");
    double c = atom(task2, "C"), h = atom(task2, "H"), n = atom(task2, "N"), s = atom(task2, "S"), o = atom(task2, "O");
    assertEquals(1.0, volatiles.getReactants().hasObject("CoalVolatile").getStoichCoeff().getValue());
    // Balances oxygen: C goes to CO (one O each), H to H2O (one O per two H) and S to SO2 (two O
    // each); the O already in the volatile is subtracted, and the sum is halved because O2 carries
    // two. With C 2.158, H 6.178, S 0.0359 and O 0.932: (0.0718 + 3.089 + 2.158 - 0.932) / 2 =
    // 2.1934.
    assertEquals((2 * s + h / 2 + c - o) / 2, volatiles.getReactants().hasObject("O2").getStoichCoeff().getValue(), 1e-12);
    assertEquals(h / 2, volatiles.getProducts().hasObject("H2O").getStoichCoeff().getValue(), 1e-12);
    assertEquals(n / 2, volatiles.getProducts().hasObject("N2").getStoichCoeff().getValue(), 1e-12);
    assertEquals(c, volatiles.getProducts().hasObject("CO").getStoichCoeff().getValue(), 1e-12);
    assertEquals(s, volatiles.getProducts().hasObject("SO2").getStoichCoeff().getValue(), 1e-12);

    // Found by this exact presentation name; its reactants are CO and half an O2.
    Reaction co2 = reaction(task2, "C + 0.5 O2 -> CO2");
    assertEquals(1.0, co2.getReactants().hasObject("CO").getStoichCoeff().getValue());
    assertEquals(0.5, co2.getReactants().hasObject("O2").getStoichCoeff().getValue());
    assertEquals(1.0, co2.getProducts().hasObject("CO2").getStoichCoeff().getValue());
    PhysicsContinuum continuum = task2.getPhysicsContinuum(CCTask.CC_PHYSICS_NAME, false);
    assertEquals(1, ((EbuCombustionModel) continuum.getModelManager().getModel(EbuCombustionModel.class))
        .getReactionControlOption().getSelected());
  }

  @Test
  void task4CreatesTheCoalPhase() {
    setUpGases();
    CCTask4.CCTask4Controller task4 = controller("4");
    // Builds the "Coal" phase in the continuum that task 1 set up.
    task4.createLagrangianPhase();
    LagrangianPhase phase = task4.getLagrangianPhase("Coal");
    assertNotNull(phase.getModelManager().getModel(TwoStepDevolatilizationModel.class));
    assertTrue(assistant.getTaskLookup().contains(phase));
    assertEquals(List.of("RawCoal", "Char", "Ash"), names(task4.getCoalMaterial().getComponents().getObjects()));
  }

  @Test
  void task4TakesTheValuesAcceptedInTheDialog() throws Exception {
    CCTask2.CCTask2Controller task2 = setUpGases();
    CCChemDialog dialog = dialog(task2);
    // Each label has to match the dialog's label text exactly after trimming, or type returns
    // false and the field keeps its preset value.
    type(dialog, "Density of Coal", "1300");
    type(dialog, "Cp Coal", "1500");
    type(dialog, "Volatile Matter", "0.45");
    type(dialog, "Fixed Carbon", "0.45");
    type(dialog, "High T Volatile Yield Factor (Q)", "1.2");
    // Copies the dialog's values into the shared maps; task 4 reads them from there, not from the
    // dialog.
    task2.storeSharedTaskVars();

    CCTask4.CCTask4Controller task4 = controller("4");
    task4.selectAsh();
    SolidComponent ash = (SolidComponent) task4.getCoalMaterial().getComponents().getComponent("Ash");
    assertEquals(1300, constant(ash.getMaterialProperties().getMaterialProperty(ConstantDensityProperty.class).getMethod()));
    assertEquals(1500, constant(ash.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class).getMethod()));
    task4.setDevolatilization();
    TwoStepDevolatilizationModel devolatilization = (TwoStepDevolatilizationModel) task4.getLagrangianPhase("Coal")
        .getModelManager().getModel(TwoStepDevolatilizationModel.class);
    // With the typed values, 0.5 matches VM / (VM + FC) = 0.45 / 0.9, and 0.6 matches Q times
    // that, 1.2 × 0.5.
    assertEquals(0.5, devolatilization.getFirstStepProperties().getMassStoichiometricCoeff(), 1e-12);
    assertEquals(0.6, devolatilization.getSecondStepProperties().getMassStoichiometricCoeff(), 1e-12);
  }

  @Test
  void aFluidRegionNamedCoalIsChosenOverTheFirst() throws Exception {
    Simulation simulation = AssistantHost.newSimulation();
    // It is added after "Region 1", so the controller has to prefer a fluid region whose name
    // holds Coal over the first fluid region.
    Region coal = simulation.getRegionManager().add(new Region());
    coal.setPresentationName("Coal Furnace");
    coal.setRegionType(new FluidRegion());
    start(simulation);
    assertSame(coal, this.<CCGenericController>controller("1").getFluidRegion());
  }

  @Test
  void theContinuumIsCreatedWhenMissingAndMatchedWithoutRegardToCase() throws Exception {
    // A bare simulation has no continuum at all; ccGasPhaseSetup has to create one, and it must be
    // the only one.
    Simulation simulation = new Simulation();
    start(simulation);
    this.<CCTask1.CCTask1Controller>controller("1").ccGasPhaseSetup();
    assertEquals(1, simulation.getContinuumManager().getChildren().size());
    assertTrue(met(tasks.get("1").getPostconditions()));

    simulation = new Simulation();
    // A continuum with the lowercase name, plus a second continuum with the default name, checks
    // that matching ignores case and does not just take the first continuum.
    PhysicsContinuum lowerCase = simulation.getContinuumManager().createContinuum(PhysicsContinuum.class);
    lowerCase.setPresentationName("coal combustion physics");
    simulation.getContinuumManager().createContinuum(PhysicsContinuum.class);
    start(simulation);
    assertSame(lowerCase, this.<CCGenericController>controller("1").getPhysicsContinuum(CCTask.CC_PHYSICS_NAME, true));
    // Finding the continuum leaves its name as it was; the lookup does not rename it.
    assertEquals("coal combustion physics", lowerCase.getPresentationName());
  }

  @Test
  void task2WithoutTask1ReportsTheMissingGasMixtureAndStops() {
    CCTask2.CCTask2Controller task2 = controller("2");
    task2.setupGasCoefficients();
    assertTrue(output.toString().contains("Gas mixture missing"));
    // A stopped action stays incomplete, and task 2's postconditions stay unmet.
    assertFalse(task2.isActionComplete("setupGasCoefficients"));
    assertFalse(met(tasks.get("2").getPostconditions()));
  }

  @Test
  void devolatilizationWithoutCoalVolatileIsReported() {
    this.<CCTask1.CCTask1Controller>controller("1").ccGasPhaseSetup();
    CCTask4.CCTask4Controller task4 = controller("4");
    task4.setDevolatilization();
    assertTrue(output.toString().contains("No Coal Volatile present in the gas mixture."));
    assertFalse(task4.isActionComplete("setDevolatilization"));
  }

  @Test
  void devolatilizationWithoutTheCoalValuesIsReported() {
    this.<CCTask1.CCTask1Controller>controller("1").ccGasPhaseSetup();
    // fillElementC gives the mixture a composition, but without task 2's storeSharedTaskVars the
    // cleared maps hold no proximate analysis, so setDevolatilization stops at that check.
    this.<CCTask2A.CCTask2AController>controller("2.1").fillElementC();
    CCTask4.CCTask4Controller task4 = controller("4");
    task4.setDevolatilization();
    assertTrue(output.toString().contains("No proximate analysis stored"));
    assertFalse(task4.isActionComplete("setDevolatilization"));
  }

  @Test
  void task4WithoutTheLagrangianModelReportsItAndStops() {
    // Stores the coal values without running task 1, so the default simulation's continuum lacks
    // the Lagrangian model and both task 4 actions must stop.
    this.<CCTask2.CCTask2Controller>controller("2").storeSharedTaskVars();
    CCTask4.CCTask4Controller task4 = controller("4");
    task4.selectAsh();
    task4.setDevolatilization();
    assertTrue(output.toString().contains("No LagrangianMultiphaseModel could be found or accessed."));
    assertFalse(task4.isActionComplete("createLagrangianPhase"));
    assertFalse(task4.isActionComplete("setDevolatilization"));
  }

  @Test
  void task4PreconditionNeedsTheLagrangianModel() {
    // Assumes the Lagrangian condition comes first among task 4's preconditions.
    Condition<?> lagrangian = tasks.get("4").getPreconditions().iterator().next();
    PhysicsContinuum continuum = new Simulation().getContinuumManager().createContinuum(PhysicsContinuum.class);
    ((CCTask) tasks.get("4")).addToTaskLookup(continuum);
    assertFalse(lagrangian.isMet(assistant.getTaskLookup()));
    // Enabling the model on the same object turns the condition true, so isMet checks the object's
    // current state on each call.
    continuum.enable(LagrangianMultiphaseModel.class);
    assertTrue(lagrangian.isMet(assistant.getTaskLookup()));
  }
}
