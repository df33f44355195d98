// Stands in for STAR-CCM+'s API: NeoGui, which shows the client's dialogs.
package star.base.neo;

import java.awt.Component;
import javax.swing.JOptionPane;

public class NeoGui {

  /** Shows the panel in a modal OK/Cancel dialog; true when OK was pressed. */
  public static boolean showOkCancelDialog(String title, Component panel, boolean modal, Component parent) {
    return JOptionPane.showConfirmDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
  }
}
