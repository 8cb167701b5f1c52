/*
 * Holds one barcode scan's outcome and runs success, failure and complete listeners once it is
 * set. Listeners added before completion wait in pending; finish moves them out under the lock and
 * runs them after releasing it. Every listener is handed to its TaskExecutor's pool rather than
 * run on the completing thread.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An ML Kit task: completed once with a result or an exception. Its listeners run on their
 * executors once it is complete; one added later runs at once.
 */
public final class ScanTaskImpl implements ScanTask {
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> run;
        synchronized (this) {
            // A second setResult or setException throws, so the first outcome is the one kept.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            // Copy and clear under the lock, then run outside it, so listeners start without
            // holding the task's lock and each queued one is posted once.
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : run) {
            listener.run();
        }
    }

    private void whenComplete(TaskExecutor executor, Runnable listener) {
        Runnable posted = () -> executor.pool.execute(listener);
        synchronized (this) {
            if (!complete) {
                pending.add(posted);
                return;
            }
        }
        // Already complete: the listener is posted now instead of queued.
        posted.run();
    }

    public ScanTaskImpl addSuccessListener(TaskExecutor executor, EventConsumer listener) {
        whenComplete(executor, () -> {
            // A null exception means success, including setResult(null).
            if (getException() == null) {
                listener.consume(getResult());
            }
        });
        return this;
    }

    public ScanTaskImpl addFailureListener(TaskExecutor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    public ScanTaskImpl addCompleteListener(TaskExecutor executor, ScanCompleteListener listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }
}
