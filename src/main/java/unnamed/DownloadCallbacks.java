package unnamed;

/**
 * What the download service tells the downloader about one run, on the main thread: it runs in
 * the foreground, it could not start, the user cancelled it from the notification, or it ended.
 */
public final class DownloadCallbacks {
    public final String runToken;
    public final Runnable onRunning;
    public final Runnable onStartFailed;
    public final Runnable onCancelled;
    public final Runnable onEnded;

    /** mask is the caller's default-argument mask: every callback is given, so it is unused. */
    public DownloadCallbacks(String runToken, Runnable onRunning, Runnable onStartFailed, Runnable onCancelled,
            Runnable onEnded, int mask) {
        this.runToken = runToken;
        this.onRunning = onRunning;
        this.onStartFailed = onStartFailed;
        this.onCancelled = onCancelled;
        this.onEnded = onEnded;
    }
}
