package unnamed;

/**
 * Stand-in for Play services' RemoteCall: work that runs against a connected client and completes
 * a task.
 */
public interface ClientTask {
    void accept(Object client, Object task);
}
