package unnamed;

import android.util.Log;

/** Failures under another name; its error(String) only logs, as CompositeFactory expects. */
public abstract class Logger2 extends Failures {

    public static void error(String message) {
        Log.e("Logger2", message);
    }
}
