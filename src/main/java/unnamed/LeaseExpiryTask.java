package unnamed;

import com.peldetia.im_app.LocationSharingService;

/**
 * Posted for the moment the lease runs out. renewLease stops sharing with "leaseExpired" once no
 * time is left, and otherwise schedules itself again for the time that a renewal added.
 */
public final class LeaseExpiryTask implements Runnable {
    public final LocationSharingService service;
    // R8's index of the merged lambda; the service only posts the lease expiry (0).
    public final int kind;

    public LeaseExpiryTask(LocationSharingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.service.renewLease();
    }
}
