package unnamed;

/**
 * Glide's SourceGenerator: loads a model's data through its active LoadData's fetcher. The fetcher's
 * callback (a SlotHolder role) hands the data to the decode task, through pendingData when the
 * cache policy keeps it.
 */
public final class SourceLoader {
    public final DecodeHelper helper;
    public final DecodeTask callback;
    public volatile LoadData activeRequest;
    public DataCacheKey originalKey;
    public Object pendingData;

    public SourceLoader(DecodeHelper helper, DecodeTask callback) {
        this.helper = helper;
        this.callback = callback;
        callback.loader = this;
    }

    /** Glide's DecodeHelper, as far as the loader reads it: the cache policy of the load. */
    public static final class DecodeHelper {
        public final CachePolicy cachePolicy;

        public DecodeHelper(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
        }
    }
}
