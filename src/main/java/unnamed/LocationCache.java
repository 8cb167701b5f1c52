package unnamed;

/**
 * The state of app.chat_location's one locate request: its token, when it started and when it
 * times out (elapsed-realtime nanoseconds), and the permission request made for it, whose answer
 * MainActivity matches by requestCode and token.
 */
public final class LocationCache {
    // Request tokens are 32 lowercase hex characters.
    public static final ArgPattern idFormat = new ArgPattern("[0-9a-f]{32}");
    // Beside the location-sharing requests 43002 and 43003.
    private static final int PERMISSION_REQUEST = 43004;

    public String activeId;
    public long startNanos;
    public long deadlineNanos;
    public Object lastLocation;
    public Integer requestCode;
    // The token of the request that the pending permission request was made for.
    public String permission;

    /** Whether id is the active request and its time has not run out. */
    public final boolean isCurrent(String id) {
        return this.activeId != null && this.activeId.equals(id)
            && ((Number) NanoClock.INSTANCE.now()).longValue() < this.deadlineNanos;
    }

    /** Remembers that a permission request is made for id and gives its request code. */
    public final int requestCode(String id) {
        this.requestCode = Integer.valueOf(PERMISSION_REQUEST);
        this.permission = id;
        return PERMISSION_REQUEST;
    }
}
