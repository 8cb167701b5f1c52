package unnamed;

/** The name of a camera graph ("CameraGraph-N"); COUNTER numbers the graphs of the process. */
public final class GraphId {
    public static final Counter COUNTER = new Counter();

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
