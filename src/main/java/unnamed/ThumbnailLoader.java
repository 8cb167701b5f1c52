package unnamed;

/**
 * Loads content URIs through the fetchers its factory makes.
 */
public final class ThumbnailLoader implements FrameReader {
    public final FetcherFactory factory;

    public ThumbnailLoader(FetcherFactory factory) {
        this.factory = factory;
    }
}
