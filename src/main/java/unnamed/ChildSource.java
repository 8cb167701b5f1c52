/*
 * A tree node that also exposes its child nodes by index.
 */
package unnamed;

public interface ChildSource extends TreeNode {

    TreeNode childAt(int index);
}
