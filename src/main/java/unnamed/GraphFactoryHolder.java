package unnamed;

/** Holds the factory that new camera graphs are created with. */
public final class GraphFactoryHolder {
    public final GraphFactory factory;

    public GraphFactoryHolder(GraphFactory factory) {
        this.factory = factory;
    }
}
