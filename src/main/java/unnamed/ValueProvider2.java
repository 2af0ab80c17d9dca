/*
 * Generic supplier contract whose get returns an untyped Object for callers to cast.
 */
package unnamed;

@ProviderMarker
public interface ValueProvider2<T> {
    Object get();
}
