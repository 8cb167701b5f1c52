/*
 * Wraps the ActivityManager call that wipes the app's user data as a SequenceSource value.
 */
package unnamed;

import android.app.ActivityManager;

/** app.local_security's clearApplicationUserData: false without an ActivityManager. */
public final class ClearUserDataAction implements SequenceSource {
    public final ActivityManager manager;

    public ClearUserDataAction(ActivityManager manager) {
        this.manager = manager;
    }

    @Override
    public Object get() {
        // The short-circuit keeps a null manager from being called, and the boolean comes back
        // boxed.
        return manager != null && manager.clearApplicationUserData();
    }
}
