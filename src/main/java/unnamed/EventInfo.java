package unnamed;

/** datatransport's transport context: the backend name and the extras sent with its events. */
public final class EventInfo {
    public final String transportName;
    public final byte[] payload;

    EventInfo(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }

    public static EventInfoBuilder builder() {
        return new EventInfoBuilder();
    }
}
