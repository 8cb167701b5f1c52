/*
 * Base for event handlers; NOOP is one shared NoOpEventHandler instance.
 */
package unnamed;

public abstract class EventHandler {
    public static final NoOpEventHandler NOOP = new NoOpEventHandler();

    public abstract void handle(EventTarget view);

    /**
     * The default body only throws NullPointerException when view is null.
     */
    public void onConnectionStateChanged(ConnectionEvent event, ConnectionState view) {
        view.getClass();
    }
}
