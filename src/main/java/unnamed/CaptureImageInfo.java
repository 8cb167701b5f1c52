package unnamed;

/** camera2-pipe's image info of a captured image, with the capture's metadata. */
public final class CaptureImageInfo implements ImageInfo {
    public final long timestamp;
    public final int rotationDegrees;
    public final CaptureMetadata metadata;

    public CaptureImageInfo(long timestamp, int rotationDegrees, CaptureMetadata metadata) {
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.metadata = metadata;
    }

    /** The info of a frame read from a capture result; such frames are not rotated. */
    public CaptureImageInfo(CaptureResultSnapshot result) {
        this(result.timestamp, 0, result.metadata);
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
