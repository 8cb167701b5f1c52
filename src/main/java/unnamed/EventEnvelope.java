package unnamed;

/** Carries one event onto the handler thread, where it is dispatched. */
public final class EventEnvelope implements Runnable {
    public final Event event;

    public EventEnvelope(Event event) {
        this.event = event;
    }

    @Override
    public void run() {
        event.dispatch();
    }
}
