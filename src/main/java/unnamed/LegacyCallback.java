/*
 * Declares a deprecated public interface that has no methods or constants.
 */
package unnamed;

@Deprecated
public interface LegacyCallback {
}
