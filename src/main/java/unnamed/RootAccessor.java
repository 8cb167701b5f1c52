package unnamed;

/**
 * Gives access to the node at the root of a wrapper.
 */
public interface RootAccessor {
    Node getRoot();
}
