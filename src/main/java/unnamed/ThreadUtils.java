package unnamed;

import android.os.Looper;

/** CameraX's Threads: checks that a call runs on the main thread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
