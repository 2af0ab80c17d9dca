/*
 * An empty public interface with no members that only marks the types implementing it.
 */
package unnamed;

public interface CompositeMarker {
}
