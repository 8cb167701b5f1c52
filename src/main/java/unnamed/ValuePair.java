package unnamed;

/** KeyValue (Kotlin's Pair) under another name. */
public final class ValuePair extends KeyValue {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
