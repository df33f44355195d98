// Stands in for STAR-CCM+'s API: AtomManager, the atoms of an elemental composition.
package star.material;

import java.util.Collection;

import star.base.neo.ObjectManager;

public class AtomManager extends ObjectManager<Atom> {

  public Collection<Atom> getAtoms() {
    return getObjects();
  }

  public Atom getAtom(String symbol) {
    return hasObject(symbol);
  }

  public Atom addAtom(String symbol, int amount) {
    return add(new Atom(symbol, amount));
  }
}
