/*
 * Deprecated marker type that adds nothing to LegacyContract.Callback.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker extends LegacyContract.Callback {

}
