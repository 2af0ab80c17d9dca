/*
 * Creates a Product from a name passed to the create method.
 */
package unnamed;

public interface Factory2 {
    Product create(final String name);
}
