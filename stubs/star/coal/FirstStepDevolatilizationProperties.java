// Stands in for STAR-CCM+'s API: FirstStepDevolatilizationProperties.
package star.coal;

public class FirstStepDevolatilizationProperties extends DevolatilizationStepProperties {
}
