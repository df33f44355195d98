// Stands in for STAR-CCM+'s API: SecondStepDevolatilizationProperties.
package star.coal;

public class SecondStepDevolatilizationProperties extends DevolatilizationStepProperties {
}
