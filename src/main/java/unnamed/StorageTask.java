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
        // The replies are TaskRunnable's: kind 20 answers the value, kind 21 IO_ERROR with the
        // failure's message; each answers only a result that is still tracked.
        Runnable reply;
        try {
            reply = new TaskRunnable(activity, result, work.supply(), 20);
        } catch (Exception e) {
            reply = new TaskRunnable(activity, result, e, 21);
        }
        final Runnable answer = reply;
        activity.mainHandler.post(() -> {
            if (activity.generation == generation) {
                answer.run();
            } else if (activity.activeResults.remove(result)) {
                result.error("DATA_RESET", "Local application data is being cleared", null);
            }
        });
    }
}
