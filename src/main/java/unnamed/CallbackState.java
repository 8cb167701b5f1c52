package unnamed;

/** Holds the callback that a MessageHost's messages go to (made on first use). */
public final class CallbackState {
    public MessageCallback callback;
}
