package unnamed;

/**
 * One location-sharing run as Dart asks for it: its run token, how long the lease lasts, and the
 * chat session it shares into. The service keeps it as the token of its current lease.
 */
public final class SharingLease {
    public final String runToken;
    public final long durationMs;
    public final String sessionId;

    public SharingLease(String runToken, long durationMs, String sessionId) {
        this.runToken = runToken;
        this.durationMs = durationMs;
        this.sessionId = sessionId;
    }
}
