package unnamed;

/**
 * A runnable whose kind picks its job. Kind 11 drains a SerialTaskQueue: it runs one queued task
 * unless another drain is running, and queues a further drain while tasks remain, so the queue's
 * tasks run one at a time and in order on its executor.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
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
