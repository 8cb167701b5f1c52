package unnamed;

/** An event of a camera graph, handed to its listeners on the graph's handler thread. */
public interface Event {
    void dispatch();
}
