package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.peldetia.im_app.MainActivity;

/**
 * One step of clearLocalData reporting (invoke(Boolean ok)) to the shared flag and counter. Kind 0
 * (the local cache) reports from its own thread and is handed to the main thread; kind 1 (the map
 * database) already reports there.
 */
public final class ResetStepCallback {
    public final PendingFlag succeeded;
    public final PendingCounter remaining;
    public final CompletionCallback completion;
    public final int kind;

    public ResetStepCallback(PendingFlag succeeded, PendingCounter remaining, CompletionCallback completion, int kind) {
        this.succeeded = succeeded;
        this.remaining = remaining;
        this.completion = completion;
        this.kind = kind;
    }

    public Object invoke(Object ok) {
        if (kind == 0 && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> invoke(ok));
            return UnitValue.INSTANCE;
        }
        MainActivity.reportResult(succeeded, remaining, completion, (Boolean) ok);
        return UnitValue.INSTANCE;
    }
}
