package unnamed;

/**
 * The request a CallHandle was made for; CallHandle.getRequest hands it back.
 */
public final class CallRequest {
    /** Where a fetcher's data came from: read on this device. */
    public static final CallRequest LOCAL = new CallRequest();
}
