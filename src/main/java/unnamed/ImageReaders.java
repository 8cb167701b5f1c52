package unnamed;

/** CameraX's ImageReaderProxys. */
public final class ImageReaders {
    private ImageReaders() {
    }

    // A reader of its own, not shared with other use cases; its capture callback is not installed.
    public static ImageSource createIsolatedReader(int width, int height, int format, int maxImages) {
        return new MetadataImageReader(width, height, format, maxImages);
    }
}
