package unnamed;

/** camera2-pipe's ZSL control: the ring buffer its reader fills. */
public final class CaptureHolder {
    public final ImageMetadataCache cache = new ImageMetadataCache();
}
