package unnamed;

import java.util.ArrayList;

/**
 * A share controller's listener in ShareRuntime. kind 0 follows data resets: the settings are
 * read again (a reset turns sharing off and makes running work stale) and, while a reset runs,
 * every request fails with DATA_RESET. kind 1 follows the pending batch: work on a batch that is
 * no longer registered is cancelled, so its callers get CANCELLED.
 */
public final class ShareListener implements Runnable, SequenceSource {
    public final IncomingShareHandler handler;
    public final int kind;

    public ShareListener(IncomingShareHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            handler.refreshSettings();
            if (ShareRuntime.dataResetInProgress) {
                handler.failAll("DATA_RESET", "Local application data is being cleared");
            }
            return null;
        }
        ArrayList<ShareTask> stale = new ArrayList<>();
        for (Object task : handler.activeTasks) {
            String batchId = ((ShareTask) task).id;
            if (batchId != null && ShareRuntime.registry.find(batchId) == null) {
                stale.add((ShareTask) task);
            }
        }
        for (ShareTask task : stale) {
            IncomingShareHandler.cancelTask(task);
        }
        return null;
    }
}
