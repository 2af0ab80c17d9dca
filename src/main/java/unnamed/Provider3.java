/*
 * Supplies a Result on demand through a single no-argument get.
 */
package unnamed;

public interface Provider3 {

    Result get();

}
