package unnamed;

/**
 * Kind 3: answers a theme free-space measurement on the main thread, unless the worker already
 * answered it (cancel).
 */
public final class ResultTask implements Runnable {
    public final ThemeWorker worker;
    public final MethodChannelResult result;
    public final long value;
    public final int kind;

    public ResultTask(ThemeWorker worker, MethodChannelResult result, long value, int kind) {
        this.worker = worker;
        this.result = result;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (worker.entries.remove(result)) {
            result.success(value);
        }
    }
}
