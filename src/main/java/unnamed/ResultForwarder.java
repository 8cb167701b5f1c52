/*
 * Takes a public resource call's value-or-error outcome on whatever thread completes it, and posts
 * both to the main thread for CallbackTask kind 5.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

/** Kind 2: answers a public resource call on the main thread through CallbackTask kind 5. */
public final class ResultForwarder implements BiConsumer {
    public final PublicResourcePlugin plugin;
    public final int kind;
    public final MethodResult result;

    public ResultForwarder(PublicResourcePlugin plugin, int kind, MethodResult result) {
        this.plugin = plugin;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void accept(Object value, Object error) {
        // Both are passed on unchanged, whichever of them is null.
        new Handler(Looper.getMainLooper()).post(new CallbackTask(error, result, value, 5));
    }
}
