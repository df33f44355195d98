// Stands in for STAR-CCM+ itself, the host that loads the plug-in: it loads the assistant on a new
// simulation, shows each task's page, runs the staraction: link a user clicks, typed as "TASK METHOD"
// (for example "1 ccGasPhaseSetup"), and ticks the tasks' conditions.
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import star.assistant.Condition;
import star.assistant.SimulationAssistant;
import star.assistant.Task;
import star.assistant.TaskController;
import star.assistant.annotation.StarAssistant;
import star.assistant.annotation.StarAssistantTask;
import star.common.FluidRegion;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.Simulation;

public class AssistantHost {

  private static final Pattern LINK = Pattern.compile("<a href=\"staraction:(\\w+)\">(.*?)</a>");

  /** A simulation as a new meshed one stands: fluid region "Region 1" in the physics continuum "Physics 1". */
  public static Simulation newSimulation() {
    Simulation simulation = new Simulation();
    PhysicsContinuum continuum = simulation.getContinuumManager().createContinuum(PhysicsContinuum.class);
    continuum.setPresentationName("Physics 1");
    Region region = simulation.getRegionManager().add(new Region());
    region.setPresentationName("Region 1");
    region.setRegionType(new FluidRegion());
    region.setPhysicsContinuum(continuum);
    return simulation;
  }

  /**
   * Numbers the assistant's tasks as its outline shows them (1, 2, 2.1, ...), and sets on each task
   * the controller its annotation names, on the simulation and the assistant's lookup.
   */
  public static Map<String, Task> load(SimulationAssistant assistant, Simulation simulation)
      throws ReflectiveOperationException {
    Map<String, Task> tasks = new LinkedHashMap<String, Task>();
    number(assistant.getOutline(), "", tasks);
    for (Task task : tasks.values()) {
      Class<? extends TaskController> type = task.getClass().getAnnotation(StarAssistantTask.class).controller();
      TaskController controller = type.getConstructor(task.getClass()).newInstance(task);
      controller.setSimulation(simulation);
      controller.setTaskLookup(assistant.getTaskLookup());
      task.setController(controller);
    }
    return tasks;
  }

  private static void number(List<Task> outline, String prefix, Map<String, Task> tasks) {
    for (int i = 0; i < outline.size(); i++) {
      tasks.put(prefix + (i + 1), outline.get(i));
      number(outline.get(i).getSubtasks(), prefix + (i + 1) + ".", tasks);
    }
  }

  /** The task's page, from the contentPath of its annotation. */
  public static String page(Task task) throws IOException {
    String path = task.getClass().getAnnotation(StarAssistantTask.class).contentPath();
    try (InputStream in = AssistantHost.class.getClassLoader().getResourceAsStream(path)) {
      if (in == null) {
        throw new IOException("No page " + path);
      }
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** The page's staraction: links, method to link text. */
  public static Map<String, String> links(String page) {
    Map<String, String> links = new LinkedHashMap<String, String>();
    Matcher matcher = LINK.matcher(page);
    while (matcher.find()) {
      links.put(matcher.group(1), matcher.group(2));
    }
    return links;
  }

  private static void printConditions(Map<String, Task> tasks, Collection<?> lookup) {
    for (Map.Entry<String, Task> entry : tasks.entrySet()) {
      printConditions(entry.getKey() + " pre ", entry.getValue().getPreconditions(), lookup);
      printConditions(entry.getKey() + " post", entry.getValue().getPostconditions(), lookup);
    }
  }

  private static void printConditions(String label, Collection<? extends Condition<?>> conditions,
      Collection<?> lookup) {
    for (Condition<?> condition : conditions) {
      String desc = condition.getDesc() == null ? "(no description)" : condition.getDesc();
      System.out.println("  " + label + (condition.isMet(lookup) ? "  [met]     " : "  [not met] ") + desc);
    }
  }

  public static void main(String[] args) throws Exception {
    SimulationAssistant assistant = new CCSimulationAssistant();
    System.out.println(assistant.getClass().getAnnotation(StarAssistant.class).display());
    Map<String, Task> tasks = load(assistant, newSimulation());
    for (Map.Entry<String, Task> entry : tasks.entrySet()) {
      String page = page(entry.getValue());
      System.out.println();
      String text = page.replaceAll("(?s)<head>.*</head>|<a [^>]*>.*?</a>|<[^>]*>", " ");
      System.out.println("Task " + entry.getKey() + ": " + text.replaceAll("\\s+", " ").trim());
      for (Map.Entry<String, String> link : links(page).entrySet()) {
        System.out.println("  link " + link.getKey() + ": " + link.getValue());
      }
    }
    System.out.println();
    System.out.println("Conditions:");
    printConditions(tasks, assistant.getTaskLookup());
    System.out.println("Type TASK METHOD to click a link, for example: 1 ccGasPhaseSetup");

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (line.isBlank()) {
        continue;
      }
      String[] words = line.trim().split("\\s+");
      Task task = tasks.get(words[0]);
      if (task == null || words.length != 2) {
        System.out.println("No task " + words[0] + " with a link: type TASK METHOD, TASK one of " + tasks.keySet());
        continue;
      }
      if (!links(page(task)).containsKey(words[1])) {
        System.out.println("Task " + words[0] + "'s page has no link " + words[1]);
        continue;
      }
      System.out.println("> " + line.trim());
      try {
        task.getController().getClass().getMethod(words[1]).invoke(task.getController());
      } catch (InvocationTargetException e) {
        System.out.println("The action failed: " + e.getCause());
      }
      System.out.println("Conditions:");
      printConditions(tasks, assistant.getTaskLookup());
    }
    System.exit(0);
  }
}
