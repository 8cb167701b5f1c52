package unnamed;

/** Kind 2: the user stopped the run from its notification; it ends as cancelled. */
public final class IndexedCallback implements Runnable {
    public final PublicResourceDownloader plugin;
    public final int kind;
    public final TaggedPair request;

    public IndexedCallback(PublicResourceDownloader plugin, int kind, TaggedPair request) {
        this.plugin = plugin;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        plugin.stopDownload((String) request.first, "cancelled");
    }
}
