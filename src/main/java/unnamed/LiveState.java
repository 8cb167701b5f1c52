package unnamed;

/** The latest value of an observed camera state. */
public final class LiveState {
    public volatile Object value;
}
