/*
 * Holds a camera image's capture info as fixed values set once in the constructor. ImageInfo
 * serves only the timestamp and rotation; the tags, the sensor-to-buffer matrix and the flash
 * state are read from the public fields.
 */
package unnamed;

import android.graphics.Matrix;

/** Fixed image info, given whole when the image is wrapped. */
public final class ImageInfoImpl implements ImageInfo {
    public final FrameMetadata metadata;
    public final long timestamp;
    public final int rotationDegrees;
    /**
     * Kept as passed, so later changes to this Matrix by the caller show here.
     */
    public final Matrix sensorToBufferTransform;
    public final int flashState;

    public ImageInfoImpl(FrameMetadata metadata, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        this.metadata = metadata;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.flashState = flashState;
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
