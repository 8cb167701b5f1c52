package unnamed;

/**
 * The request a CallHandle was made for; CallHandle.getRequest hands it back.
 */
public final class CallRequest {
}
