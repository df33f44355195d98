// Stands in for STAR-CCM+'s API: PhysicsContinuum and its models.
package star.common;

public class PhysicsContinuum extends ModelHolder {
}
