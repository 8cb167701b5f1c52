package unnamed;

/**
 * Answers a download's start request. Kind 0: the service runs, so start succeeds; the run stays
 * active (update, stop) but the answered request is dropped, so a later stop does not answer it
 * again. Kind 1: the service could not start.
 */
public final class RequestCallback implements Runnable {
    public final PublicResourceDownloader plugin;
    public final TaggedPair request;
    public final int kind;

    public RequestCallback(PublicResourceDownloader plugin, TaggedPair request, int kind) {
        this.plugin = plugin;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            plugin.failRequest(request, "serviceUnavailable");
        } else if (plugin.isCurrentRequest(request)) {
            plugin.activeRequest = null;
            ((MethodChannelResult) request.second).success(null);
        }
    }
}
