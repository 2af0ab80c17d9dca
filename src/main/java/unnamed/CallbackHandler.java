/*
 * Marker type implementing Node.NodeKey, with no members of its own.
 */
package unnamed;

public final class CallbackHandler implements Node.NodeKey {
}
