package unnamed;

import android.content.Context;

/**
 * Looks up a system service on the first use of LocationPlugin's lazy fields: kind 0 the
 * LocationManager, kind 1 the AppOpsManager.
 */
public final class ServiceInitializer implements Callable {
    public final LocationPlugin plugin;
    public final int kind;

    public ServiceInitializer(LocationPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return this.plugin.activity.getSystemService(this.kind == 0 ? Context.LOCATION_SERVICE : Context.APP_OPS_SERVICE);
    }
}
