package unnamed;

/** Creates camera graphs until it is closed; callers check closed under lock. */
public final class GraphFactory {
    public final Object lock = new Object();
    public boolean closed;

    public final GraphInstance create(GraphConfig config, GraphId id) {
        return new GraphInstance(config, id);
    }
}
