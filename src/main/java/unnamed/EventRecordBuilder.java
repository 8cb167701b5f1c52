/*
 * Builds a StoredRecord from the base event's code, source and payload plus a metadata map. When
 * the base is itself a StoredRecord, its metadata seeds the map first, and addMetadata then
 * overwrites entries with the same key.
 */
package unnamed;

import java.util.HashMap;

/** datatransport's EventInternal.Builder: an event's parts, to which metadata is added by name. */
public final class EventRecordBuilder {
    public final EventRecord base;
    public final HashMap<String, String> metadata = new HashMap<>();

    public EventRecordBuilder(EventRecord base) {
        this.base = base;
        // Without this copy, rebuilding a StoredRecord would drop the metadata it already carries.
        if (base instanceof StoredRecord) {
            metadata.putAll(((StoredRecord) base).metadata);
        }
    }

    public EventRecordBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public EventRecord build() {
        return new StoredRecord(base.getCode(), base.getSource(), base.getPayload(), metadata);
    }
}
