// Stands in for STAR-CCM+'s API: Region, with its region type and physics continuum.
package star.common;

import star.base.neo.ClientServerObject;

public class Region extends ClientServerObject {

  private Object regionType;
  private PhysicsContinuum physicsContinuum;

  public Object getRegionType() {
    return regionType;
  }

  public void setRegionType(Object regionType) {
    this.regionType = regionType;
  }

  public PhysicsContinuum getPhysicsContinuum() {
    return physicsContinuum;
  }

  public void setPhysicsContinuum(PhysicsContinuum physicsContinuum) {
    this.physicsContinuum = physicsContinuum;
  }
}
