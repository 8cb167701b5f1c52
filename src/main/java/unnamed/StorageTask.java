package unnamed;

import com.peldetia.im_app.MainActivity;

/**
 * Runs one storage job on MainActivity's storage worker and answers its result on the main
 * thread. A result that onDestroy already answered (no longer in activeResults) is not answered
 * again; work that outlived a data clear (another generation) answers DATA_RESET.
 */
public final class StorageTask implements Runnable {
    public final MainActivity activity;
    public final long generation;
    public final StorageWork work;
    public final MethodChannelResult result;

    public StorageTask(MainActivity activity, long generation, StorageWork work, MethodChannelResult result) {
        this.activity = activity;
        this.generation = generation;
        this.work = work;
        this.result = result;
    }

    @Override
    public void run() {
        Object value = null;
        Throwable failure = null;
        try {
            value = work.supply();
        } catch (Throwable t) {
            failure = t;
        }
        final Object reply = value;
        final Throwable error = failure;
        activity.mainHandler.post(() -> {
            if (!activity.activeResults.remove(result)) {
                return;
            }
            if (activity.generation != generation) {
                result.error("DATA_RESET", "Local application data is being cleared", null);
            } else if (error == null) {
                result.success(reply);
            } else if (error instanceof IllegalArgumentException && error.getMessage() != null && error.getMessage().matches("[A-Z_]+")) {
                // The work names its own error code, such as IMAGE_TOO_LARGE.
                result.error(error.getMessage(), error.getMessage(), null);
            } else {
                result.error("IO_ERROR", error.getMessage(), null);
            }
        });
    }
}
