package unnamed;

import android.app.AppOpsManager;

import com.peldetia.im_app.LocationSharingService;

/**
 * Watches the location app ops while sharing runs. A change arrives on a binder thread, so the
 * recheck runs on the service's handler, where canKeepRunning stops sharing once the location
 * permission is gone.
 */
public final class AppOpsListener implements AppOpsManager.OnOpChangedListener {
    public final LocationSharingService service;

    public AppOpsListener(LocationSharingService service) {
        this.service = service;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        this.service.handler.post(this.service::canKeepRunning);
    }
}
