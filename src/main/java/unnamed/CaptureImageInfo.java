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

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
