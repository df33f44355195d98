// Stands in for STAR-CCM+'s API: FluidRegion, the type of a fluid region.
package star.common;

public class FluidRegion {
}
