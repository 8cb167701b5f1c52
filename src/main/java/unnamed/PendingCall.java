package unnamed;

/** A call in flight and the completion that its end sets. */
public final class PendingCall {
    public final Settable completion;

    public PendingCall(Settable completion) {
        this.completion = completion;
    }
}
