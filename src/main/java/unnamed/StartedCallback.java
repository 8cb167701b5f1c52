package unnamed;

/**
 * Called by the service once sharing runs: the pending start call succeeds.
 */
public final class StartedCallback {
    public final LocationSharingManager manager;
    public final SharingRequest request;

    public StartedCallback(LocationSharingManager manager, SharingRequest request) {
        this.manager = manager;
        this.request = request;
    }

    public final Object invoke() {
        this.manager.started(this.request);
        return null;
    }
}
