package unnamed;

/** The owner for which a result sink waits; the sink's error callback does not read it. */
public interface SinkOwner {
}
