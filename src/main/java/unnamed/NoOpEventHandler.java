package unnamed;

/**
 * EventHandler.NOOP: ignores every event.
 */
public final class NoOpEventHandler extends EventHandler {
    @Override
    public final void handle(EventTarget view) {
    }
}
