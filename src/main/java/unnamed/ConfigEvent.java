/*
 * Immutable event record holding a config request, its sender, a payload and a nullable Integer
 * code; the overridden getters expose these through EventRecord, with the config serving as the
 * event's source.
 */
package unnamed;

public final class ConfigEvent extends EventRecord {
    public final ConfigRecord config;
    public final ConfigEventSender sender;
    public final PayloadData payload;
    public final Integer code;

    public ConfigEvent(ConfigRecord request, ConfigEventSender response, PayloadData payload, Integer code) {
        this.config = request;
        this.sender = response;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final EventSource getSource() {
        return this.config;
    }

    @Override
    public final PayloadData getPayload() {
        return this.payload;
    }
}
