// Stands in for STAR-CCM+'s API: MaterialDataBase, holding the gases the assistant asks for.
package star.material;

public class MaterialDataBase {

  private final DataBaseMaterialManager gases = new DataBaseMaterialManager();

  public MaterialDataBase() {
    for (String name : new String[] {"O2", "H2O", "CoalVolatile", "H2", "CO2", "CO", "N2", "SO2"}) {
      gases.add(new DataBaseGas(name));
    }
  }

  public DataBaseMaterialManager getGases() {
    return gases;
  }
}
