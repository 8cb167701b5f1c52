package unnamed;

/** KeyValue (Kotlin's Pair) under another name. */
public final class LocationPair extends KeyValue {
    public LocationPair(Object first, Object second) {
        super(first, second);
    }
}
