package unnamed;

/** A request an Execution is made for: its position and the key its mode is looked up under. */
public final class RequestSpec {
    public final int index;
    public final Object key;

    public RequestSpec(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
