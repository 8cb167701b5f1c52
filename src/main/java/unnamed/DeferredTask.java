/*
 * Runnable whose index picks its step: index 0 submits a new index-1 task for the same job to the
 * default executor, and any other index completes the job unless it is already completed.
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final int index;
    public final ScheduledJob owner;

    public DeferredTask(ScheduledJob owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.index;
        ScheduledJob job = this.owner;
        switch (i) {
            case 0:
                ExecutorProvider.defaultExecutor().execute(new DeferredTask(job, 1));
                break;
            default:
                if (!job.completed) {
                    job.complete();
                }
                break;
        }
    }
}
