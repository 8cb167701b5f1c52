package unnamed;

/** Kind 1: the service ended without being stopped (the system stopped it); the run ends. */
public final class IndexedListener implements Runnable {
    public final PublicResourceDownloader plugin;
    public final int kind;
    public final TaggedPair request;

    public IndexedListener(PublicResourceDownloader plugin, int kind, TaggedPair request) {
        this.plugin = plugin;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        plugin.stopDownload((String) request.first, "serviceUnavailable");
    }
}
