/*
 * Declares no members; its @Deprecated mark flags each use as deprecated.
 */
package unnamed;

@Deprecated
public interface LegacyMarker {
}
