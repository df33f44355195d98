// Stands in for STAR-CCM+'s API: MaterialElementalComposition, a property with an elemental composition method.
package star.material;

public class MaterialElementalComposition extends MaterialProperty {

  public MaterialElementalComposition() {
    super(ElementalCompositionMethod.class);
  }
}
