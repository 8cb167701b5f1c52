package unnamed;

/** Owner of the suspend call that SuspendingCallState re-enters. */
public interface SuspendHost {
    Object run(Object input, int first, int second, Object extra, Continuation continuation);
}
