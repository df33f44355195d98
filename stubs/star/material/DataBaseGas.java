// Stands in for STAR-CCM+'s API: DataBaseGas, a gas of the material database, named NAME_Gas.
package star.material;

import star.base.neo.ClientServerObject;

public class DataBaseGas extends ClientServerObject {

  final String componentName;

  DataBaseGas(String componentName) {
    this.componentName = componentName;
    setPresentationName(componentName + "_Gas");
  }
}
