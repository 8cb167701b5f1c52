package unnamed;

import android.os.Handler;

import com.peldetia.im_app.MainActivity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * The theme downloader's background work: freeSpaceBytes measures the storage under a theme
 * directory off the main thread. entries holds the results not answered yet; each is answered
 * once, on the main thread, by whoever removes it first (the measurement or cancel).
 */
public final class ThemeWorker {
    public MainActivity activity;
    public Handler mainHandler;
    public LinkedHashSet entries;
    public ExecutorService executor;

    /** freeSpaceBytes{path}: path is a directory under filesDir/theme_network. */
    public final void queryFreeSpace(Object arguments, MethodChannelResult result) {
        Object path = arguments instanceof Map && ((Map) arguments).size() == 1 ? ((Map) arguments).get("path") : null;
        if (!(path instanceof String)) {
            result.error("invalidArguments", "Invalid public resource download arguments", null);
            return;
        }
        entries.add(result);
        try {
            executor.execute(new CallbackTask(this, path, result, 10));
        } catch (RejectedExecutionException e) {
            entries.remove(result);
            result.error("storageUnavailable", "Theme storage space could not be read", null);
        }
    }

    /** Answers every pending measurement with code; their late outcomes are then dropped. */
    public final void cancel(String code) {
        Object[] pending = entries.toArray();
        entries.clear();
        for (Object result : pending) {
            ((MethodChannelResult) result).error(code, "Theme storage request was cancelled", null);
        }
    }
}
