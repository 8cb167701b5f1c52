package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * CameraX's ProcessingNode: the operations that turn a captured image into a JPEG, a bitmap, a
 * file or a result, run on its executor.
 */
public final class ProcessingNode {
    public final Executor executor;
    public final CameraCharacteristics characteristics;
    public final QuirkSet quirks = new QuirkSet(new ArrayList<>());
    // No device quirk here reports broken JPEG metadata.
    public final boolean hasIncorrectJpegMetadata = false;
    public ProcessingInput input;
    public Object input2Packet;
    public Object image2JpegBytes;
    public Object jpegBytes2CroppedBitmap;
    public Object bitmap2JpegBytes;
    public Object jpegBytes2Disk;
    public Object jpegImage2Result;
    public Object jpegBytes2Image;
    public Object lastPacket;
    public Object lastError;

    public ProcessingNode(Executor executor, CameraCharacteristics characteristics) {
        this.executor = executor;
        this.characteristics = characteristics;
    }

    public void onPacket(Object packet) {
        executor.execute(() -> lastPacket = packet);
    }

    public void onError(Object error) {
        executor.execute(() -> lastError = error);
    }
}
