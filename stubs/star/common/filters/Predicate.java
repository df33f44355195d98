// Stands in for STAR-CCM+'s API: Predicate, a test on an object.
package star.common.filters;

public interface Predicate<T> {

  boolean evaluate(T object);
}
