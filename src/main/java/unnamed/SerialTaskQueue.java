/*
 * Collects tasks in a concurrent queue and, on each enqueue, submits to the executor an
 * IndexedRunnable bound to this queue; the running flag starts false and is held here for that
 * job.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialTaskQueue implements TaskSink {
    public final ExecutorService executor;
    public final ConcurrentLinkedQueue pending;
    public final AtomicBoolean running;

    public SerialTaskQueue(ExecutorService executor) {
        this.executor = executor;
        this.pending = new ConcurrentLinkedQueue();
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final void enqueue(QueuedTask task) {
        pending.add(task);
        IndexedRunnable drain = new IndexedRunnable(11, this);
        this.executor.execute(drain);
    }

}
