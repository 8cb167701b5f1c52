package unnamed;

/** A value that can be read and replaced from any thread. */
public final class StateValue {
    public volatile Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
