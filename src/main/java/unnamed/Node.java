package unnamed;

/**
 * A node that other nodes wrap or point at (WrappedNode.root, ContinuationWrapper.current).
 */
public class Node {
}
