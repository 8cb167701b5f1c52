/*
 * Connects MapLibre's reset-database file-source callback to a MethodResult. Success is reported
 * with a null value; failure is reported with error code ResetDatabaseError, the native message
 * and no details.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;

public final class ResetDatabaseCallback implements OfflineManager.FileSourceCallback {
    public final MethodResult callback;

    public ResetDatabaseCallback(MethodResult methodResult) {
        this.callback = methodResult;
    }

    @Override
    public final void onError(String str) {
        this.callback.error("ResetDatabaseError", str, null);
    }

    @Override
    public final void onSuccess() {
        this.callback.success(null);
    }
}
