package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A share task's cancellation handle: the flag that cancelling sets, and the streams the task has
 * open. The cancel step (RunnableTask kind 3) runs the attachment's clear hook, then closes the
 * registered streams, so a copy blocked in read or write stops at once.
 */
public final class ResultHolder {
    public final AtomicBoolean cancelFlag = new AtomicBoolean();
    public final LinkedHashSet<Closeable> closeables = new LinkedHashSet<>();
    public Object attachment;

    /** Throws CancellationException once the task has been cancelled. */
    public final void checkCancelled() {
        if (cancelFlag.get()) {
            throw new ShareException();
        }
    }

    /** The name the thumbnail steps use for checkCancelled. */
    public final void ensureActive() {
        checkCancelled();
    }

    public final void register(Closeable closeable) {
        synchronized (closeables) {
            closeables.add(closeable);
        }
    }

    public final void unregister(Closeable closeable) {
        synchronized (closeables) {
            closeables.remove(closeable);
        }
    }

    /** The thumbnail steps' name for register. */
    public final void track(Closeable closeable) {
        register(closeable);
    }

    /** The thumbnail steps' name for unregister. */
    public final void untrack(Closeable closeable) {
        unregister(closeable);
    }

    /**
     * Closes and forgets the streams an earlier step left registered, so none stays open into the
     * next step. All are closed even when one fails; the first failure is then thrown.
     */
    public final void reset() {
        ArrayList<Closeable> left;
        synchronized (closeables) {
            left = new ArrayList<>(closeables);
            closeables.clear();
        }
        IOException failure = null;
        for (Closeable closeable : left) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }
        if (failure != null) {
            throw new ResetFailure(failure);
        }
    }
}
