package unnamed;

/**
 * A node of a tree; ChildSource adds indexed access to the children.
 */
public interface TreeNode {
}
