package unnamed;

/**
 * Store of tree nodes with add, remove checks, lookups and root access.
 */
public interface TreeStore {
    void add(TreeNode node);

    void addNode(TreeNode node);

    boolean canRemove(TreeNode node);

    boolean contains(TreeNode node);

    boolean delete(TreeNode node);

    TreeStore getRoot();

    boolean isLeaf();
}
