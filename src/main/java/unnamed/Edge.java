package unnamed;

/** CameraX's processing Edge: one link of the capture pipeline, handing packets to its listener. */
public final class Edge {
    public ValueConsumer listener;

    public void accept(Object value) {
        listener.accept(value);
    }
}
