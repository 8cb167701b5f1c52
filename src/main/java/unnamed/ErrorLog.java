package unnamed;

import android.util.Log;

/** Logs an error and goes on, as CompositeFactory expects when no factory fits. */
public abstract class ErrorLog {

    public static void error(String message) {
        Log.e("ErrorLog", message);
    }
}
