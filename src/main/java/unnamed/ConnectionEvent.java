package unnamed;

/**
 * Event passed with a ConnectionState to EventHandler.onConnectionStateChanged.
 */
public final class ConnectionEvent {
}
