package unnamed;

/** A camera graph: the configuration it was created from, under its id. */
public final class GraphInstance {
    public final GraphConfig config;
    public final GraphId id;

    public GraphInstance(GraphConfig config, GraphId id) {
        this.config = config;
        this.id = id;
    }
}
