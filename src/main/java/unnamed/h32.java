package unnamed;

/** KeyValue (Kotlin's Pair) under another name. */
public final class h32 extends KeyValue {
    public h32(Object first, Object second) {
        super(first, second);
    }
}
