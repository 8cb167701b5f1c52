package unnamed;

/** KeyValue (Kotlin's Pair) under another name. */
public final class Pair extends KeyValue {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
