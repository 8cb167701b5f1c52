package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An event as the store keeps it: its code, its payload and the metadata (name to value) stored
 * with it. Stored events no longer know their source.
 */
public final class StoredRecord extends EventRecord {
    public final Integer code;
    public final EventSource source;
    public final PayloadData payload;
    public final Map<String, String> metadata;

    public StoredRecord(Integer code, EventSource source, PayloadData payload, Map<String, String> metadata) {
        this.code = code;
        this.source = source;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public EventSource getSource() {
        return source;
    }

    @Override
    public PayloadData getPayload() {
        return payload;
    }
}
