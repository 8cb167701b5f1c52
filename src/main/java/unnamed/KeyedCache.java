package unnamed;

/** A value cached for one key (the frame markers of one generation) and the source of new ones. */
public final class KeyedCache {
    public final SequenceSource source;
    public Object key;
    public Object value;

    public KeyedCache(int sourceKind) {
        this.source = new ConfirmCallback(sourceKind);
    }
}
