// Stands in for STAR-CCM+'s API: ElementalCompositionMolecularWeightMethod.
package star.material;

public class ElementalCompositionMolecularWeightMethod extends MaterialPropertyMethod {
}
