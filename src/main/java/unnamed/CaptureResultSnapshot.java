package unnamed;

/**
 * CameraX's capture result of a frame that came without one: no 3A metadata (null), only the tags
 * of its request and the frame's timestamp.
 */
public final class CaptureResultSnapshot {
    public final CaptureMetadata metadata;
    public final FrameMetadata tags;
    public final long timestamp;

    public CaptureResultSnapshot(CaptureMetadata metadata, FrameMetadata tags, long timestamp) {
        this.metadata = metadata;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
