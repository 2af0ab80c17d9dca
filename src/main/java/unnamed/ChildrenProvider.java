/*
 * Declares a single lookup that yields the children of a given node.
 */
package unnamed;

public interface ChildrenProvider<N> {
    Iterable getChildren(Object node);
}
