package unnamed;

/** Glide's DiskCacheStrategy: whether data from a source is written to the disk cache. */
public interface CachePolicy {
    boolean isDataCacheable(CallRequest source);
}
