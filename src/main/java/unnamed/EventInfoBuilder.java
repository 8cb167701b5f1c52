package unnamed;

/** Builder of EventInfo; the transport name is required. */
public final class EventInfoBuilder {
    public String transportName;
    public byte[] payload;

    public final EventInfo build() {
        if (transportName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new EventInfo(transportName, payload);
    }
}
