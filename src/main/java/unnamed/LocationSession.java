package unnamed;

/**
 * The run that LocationSharingManager hands to LocationSharingService: the lease, when it was
 * requested, and the callbacks through which the service answers the start request and sends
 * its events back to the channel.
 */
public final class LocationSession {
    public final SharingLease token;
    public final long requestedMillis;
    public final SessionLogger logger;
    public final StartedCallback onStarted;
    public final EventEmitter emitter;
    public final ForegroundCheck foregroundAllowed;

    public LocationSession(SharingLease token, long requestedMillis, SessionLogger logger, StartedCallback onStarted, EventEmitter emitter, ForegroundCheck foregroundAllowed) {
        this.token = token;
        this.requestedMillis = requestedMillis;
        this.logger = logger;
        this.onStarted = onStarted;
        this.emitter = emitter;
        this.foregroundAllowed = foregroundAllowed;
    }

    public final boolean matches(String runToken) {
        return this.token.runToken.equals(runToken);
    }
}
