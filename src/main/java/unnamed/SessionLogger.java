package unnamed;

/**
 * Reports why a sharing run could not start: the pending start call fails with that code.
 */
public final class SessionLogger {
    public final LocationSharingManager manager;
    public final SharingRequest request;

    public SessionLogger(LocationSharingManager manager, SharingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    public final void reportFailure(String code) {
        this.manager.fail(this.request, code);
    }
}
