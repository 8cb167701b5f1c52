/*
 * Takes the loaded PEM roots or the failure on whatever thread finished loading them, and moves
 * both to the main thread with the source, channel and method result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

/** Hands the loaded roots (or the failure) to the main thread, where DispatchRunnable 0 answers. */
public final class RootsResultHandler implements BiConsumer {
    public final TrustAnchorSource source;
    public final EventSink channel;
    public final MethodResult result;

    public RootsResultHandler(TrustAnchorSource source, EventSink channel, MethodResult result) {
        this.source = source;
        this.channel = channel;
        this.result = result;
    }

    @Override
    public void accept(Object anchors, Object error) {
        // A new main-looper Handler per call; anchors and error go to DispatchRunnable kind 0
        // unchanged.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(error, source, channel, result, anchors, 0));
    }
}
