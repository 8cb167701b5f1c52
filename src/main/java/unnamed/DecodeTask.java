package unnamed;

/**
 * Glide's DecodeJob, as far as a source load reaches it: it takes the fetched data (or the failure)
 * and is run again on its job's source executor when cacheable data must be written first.
 */
public final class DecodeTask implements Runnable {
    public final LoadJob jobCallback;
    public RunReason runReason = RunReason.INITIALIZE;
    // The loader whose data waits for this task when it runs on the source executor.
    public SourceLoader loader;

    public DecodeTask(LoadJob jobCallback) {
        this.jobCallback = jobCallback;
    }

    // The data is ready; nothing here decodes it further.
    public void onFetchReady(DigestKey sourceKey, Object data, CallHandle fetcher, CallRequest source, DataCacheKey attemptedKey) {
    }

    /** The fetcher is done with: what it opened is closed. */
    public void onFetchFailed(DataCacheKey attemptedKey, Exception e, CallHandle fetcher, CallRequest source) {
        fetcher.execute();
    }

    /** On the source executor: the data the loader keeps is taken over from it. */
    @Override
    public void run() {
        if (runReason == RunReason.SWITCH_TO_SOURCE_SERVICE && loader != null && loader.pendingData != null) {
            LoadData request = loader.activeRequest;
            onFetchReady(request.sourceKey, loader.pendingData, request.fetcher, request.fetcher.getRequest(), loader.originalKey);
            loader.pendingData = null;
        }
    }
}
