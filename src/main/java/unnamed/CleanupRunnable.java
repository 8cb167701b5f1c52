/*
 * Tears down a RequestState in one of two ways chosen by the mode passed in. Mode 0 drops queued
 * work and fails every tracked request with the closed error. Any other mode shuts down the
 * transport's engine, settles the owner's shutdown future, and always stops the owner's executor.
 */
package unnamed;

import android.net.http.HttpEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

public final class CleanupRunnable implements Runnable {
    public CleanupRunnable(RequestState owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = mode;
        RequestState owner = this.owner;
        switch (i) {
            case 0:
                owner.queuedRequests.clear();
                // The map's values are copied into a list first, so changes that failRequest may
                // make to allRequests don't disturb this loop.
                ArrayList entries = new ArrayList(owner.allRequests.values());
                int n = entries.size();
                int index = 0;
                while (index < n) {
                    Object entry = entries.get(index);
                    index++;
                    owner.failRequest((MethodResultHandle) entry, RequestState.closedError());
                }
                // Runs only after every request has been failed.
                owner.onRequestsCleared();
                break;
            default:
                CompletableFuture future = owner.shutdownFuture;
                ExecutorService executor = owner.executor;
                try {
                    HttpEngineTransport transport = owner.transport;
                    HttpEngine engine = transport.engine;
                    if (engine != null) {
                        engine.shutdown();
                        // Clearing the field makes a second shutdown run skip the engine call.
                        transport.engine = null;
                    }
                    future.complete((Object) null);
                } catch (RuntimeException error) {
                    // The shutdown future still completes, with the shutdown error in place of the
                    // runtime failure.
                    future.completeExceptionally(RequestState.shutdownError());
                } finally {
                    // Runs on success and failure, so the executor stops even when the engine
                    // shutdown throws.
                    executor.shutdown();
                }
                break;
        }
    }
    public final int mode;
    public final RequestState owner;
}
