// Stands in for STAR-CCM+'s API: MolecularWeightProperty.
package star.material;

public class MolecularWeightProperty extends MaterialProperty {
}
