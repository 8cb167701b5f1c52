package unnamed;

/**
 * The surface requests a preview session serves: the active one, the one pending after it, and
 * the work to call off once the active request ends.
 */
public final class SessionState {
    public CallEvent activeCall;
    public CallEvent pendingCall;
    public Cancelable cancelable;
}
