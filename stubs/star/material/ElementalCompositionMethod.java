// Stands in for STAR-CCM+'s API: ElementalCompositionMethod, the atoms of a component.
package star.material;

public class ElementalCompositionMethod extends MaterialPropertyMethod {

  private final AtomManager atomManager = new AtomManager();

  public AtomManager getAtomManager() {
    return atomManager;
  }
}
