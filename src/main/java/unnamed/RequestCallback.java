package unnamed;

/**
 * The service's start, for a download's start request. Kind 0: the service runs; the request stays
 * active with its resource id (PublicResourceDownloader keeps both set together), and the run's end
 * answers it (stopDownload). Kind 1: the service could not start, which fails the request.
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
        }
    }
}
