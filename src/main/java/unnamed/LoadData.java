package unnamed;

/** Glide's ModelLoader.LoadData: the key of a model's source and the fetcher that loads it. */
public final class LoadData {
    public final DigestKey sourceKey;
    public final CallHandle fetcher;

    public LoadData(DigestKey sourceKey, CallHandle fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
