/*
 * Declares an empty public interface with no members.
 */
package unnamed;

public interface RetainedMarker {
}
