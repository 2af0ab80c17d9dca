/*
 * Empty deprecated interface; any reference to it draws compiler deprecation warnings.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker2 {
}
