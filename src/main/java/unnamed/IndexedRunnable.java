package unnamed;

/**
 * A runnable whose kind picks its job. Kind 11 drains a SerialTaskQueue: it runs one queued task
 * unless another drain is running, and queues a further drain while tasks remain, so the queue's
 * tasks run one at a time and in order on its executor.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public final Object argument;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = null;
    }

    public IndexedRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // A surface processor's snapshot, run on its GL thread. The GL renderer here draws no
            // frames, so there is nothing to encode and the snapshot fails.
            case 21: {
                GlSnapshotRequest request = (GlSnapshotRequest) this.argument;
                request.completer.setException(new IllegalStateException("No frame to snapshot"));
                return;
            }
            // A capture's postview bitmap, handed to the request's callback on its executor.
            case 6: {
                ImageCaptureUseCase.Callback callback = ((TaskExecutor) this.target).callback;
                if (callback != null) {
                    callback.onPostviewBitmapAvailable((android.graphics.Bitmap) this.argument);
                }
                return;
            }
            case 11: {
                SerialTaskQueue queue = (SerialTaskQueue) this.target;
                if (!queue.running.compareAndSet(false, true)) {
                    return;
                }
                try {
                    QueuedTask task = (QueuedTask) queue.pending.poll();
                    if (task != null) {
                        task.run();
                    }
                } finally {
                    queue.running.set(false);
                    if (!queue.pending.isEmpty()) {
                        queue.executor.execute(new IndexedRunnable(11, queue));
                    }
                }
                return;
            }
        }
    }
}
