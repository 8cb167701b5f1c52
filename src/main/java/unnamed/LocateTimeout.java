package unnamed;

/**
 * Posted for the end of a locate request's 20 seconds: a request still waiting for its first fix
 * fails with "timeout".
 */
public final class LocateTimeout implements Runnable {
    public final LocationPlugin plugin;
    public final CameraCaptureNode request;

    public LocateTimeout(LocationPlugin plugin, CameraCaptureNode request) {
        this.plugin = plugin;
        this.request = request;
    }

    @Override
    public void run() {
        this.plugin.finishWithError(this.request, "timeout");
    }
}
