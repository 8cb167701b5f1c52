package unnamed;

import android.util.Log;

/** Where a failed background future's exception goes: it is logged, not thrown. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Exception e) {
        Log.e("ErrorHandler", "Background task failed", e);
    }
}
