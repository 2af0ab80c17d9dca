/*
 * Extends ValueSupplier under another name without adding any members.
 */
package unnamed;

public interface TypedHolder extends ValueSupplier {
}
