package unnamed;

/**
 * One chat-camera session as RequestSlotManager holds it: the Dart side's session token, whether
 * the camera is bound and ready to capture, and the permission request code it was given.
 */
public final class RequestKey {
    public final String sessionToken;
    public boolean ready;
    public Object attachment;
    public Integer assignedId;

    public RequestKey(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
