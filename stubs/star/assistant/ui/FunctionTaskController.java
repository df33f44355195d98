// Stands in for STAR-CCM+'s API: FunctionTaskController, whose public methods a task page's links run.
// Selecting nodes prints them with their values, as STAR-CCM+'s tree would show them.
package star.assistant.ui;

import star.assistant.TaskController;
import star.base.neo.ClientServerObject;

public class FunctionTaskController extends TaskController {

  public void selectNode(ClientServerObject[] nodes) {
    printNodes("Selected", nodes);
  }

  public void selectAndExpandNode(ClientServerObject[] nodes) {
    printNodes("Selected and expanded", nodes);
  }

  public void selectAndExpandNodeExclusive(ClientServerObject[] nodes) {
    printNodes("Selected and expanded (only these)", nodes);
  }

  private void printNodes(String how, ClientServerObject[] nodes) {
    System.out.println(how + ":");
    for (ClientServerObject node : nodes) {
      System.out.println("  " + node.getNodeText());
    }
  }
}
