package unnamed;

/**
 * A start call that waits for permissions or for the service: the lease, the elapsed-realtime
 * millisecond at which it was asked for, and the channel result that answers it.
 */
public final class SharingRequest {
    public final SharingLease lease;
    public final long startedAt;
    public final MethodResult result;

    public SharingRequest(SharingLease lease, long startedAt, MethodResult result) {
        this.lease = lease;
        this.startedAt = startedAt;
        this.result = result;
    }
}
