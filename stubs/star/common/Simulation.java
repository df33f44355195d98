// Stands in for STAR-CCM+'s API: Simulation, with its regions, continua, material database and output window.
package star.common;

import star.base.neo.ObjectManager;
import star.base.neo.ServerConnection;
import star.material.MaterialDataBase;

public class Simulation {

  private final ObjectManager<Region> regionManager = new ObjectManager<Region>();
  private final ContinuumManager continuumManager = new ContinuumManager();
  private final MaterialDataBase materialDataBase = new MaterialDataBase();
  private final ServerConnection server = new ServerConnection();

  public ObjectManager<Region> getRegionManager() {
    return regionManager;
  }

  public ContinuumManager getContinuumManager() {
    return continuumManager;
  }

  public ServerConnection getServer() {
    return server;
  }

  /** The simulation's object of the type (its material database), else null. */
  public <T> T get(Class<T> type) {
    // Other types give null here; STAR-CCM+ returns their managers.
    return type.isInstance(materialDataBase) ? type.cast(materialDataBase) : null;
  }
}
