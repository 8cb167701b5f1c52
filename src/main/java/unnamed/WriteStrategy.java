package unnamed;

/** Glide's EncodeStrategy: which form of a resource an encoder writes to the disk cache. */
public enum WriteStrategy {
    TRANSFORMED
}
