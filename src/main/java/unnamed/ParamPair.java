package unnamed;

/** KeyValue (Kotlin's Pair) under another name. */
public final class ParamPair extends KeyValue {
    public ParamPair(Object first, Object second) {
        super(first, second);
    }
}
