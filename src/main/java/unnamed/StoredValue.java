package unnamed;

/**
 * A value read from a KeyValueStore by getValue.
 */
public final class StoredValue {
    public final Object value;

    public StoredValue(Object value) {
        this.value = value;
    }
}
