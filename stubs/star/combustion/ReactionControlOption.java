// Stands in for STAR-CCM+'s API: the EBU model's reaction control option, selected by index.
package star.combustion;

public class ReactionControlOption {

  private int selected;

  public int getSelected() {
    return selected;
  }

  public void setSelected(int selected) {
    this.selected = selected;
  }
}
