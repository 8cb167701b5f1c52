package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** What the camera code knows of one camera: its id, sensor, sizes, ranges, states and quirks. */
public interface FrameSource {
    void addCallback(Executor executor, Executable executable);

    QuirkSet getQuirkSet();

    List getSupportedSizes(int format);

    Rect getSensorRect();

    LiveState getCameraState();

    Set getSupportedRanges();

    Set getSupportedFrameRates();

    boolean isStabilizationSupported();

    void removeSensor(Executable executable);

    LiveState getTorchState();

    int getLensFacing();

    int getSensorRotation();

    boolean hasFlashUnit();

    String getImplementationType();

    String getCameraId();

    List getHighResolutionSizes(int format);

    LiveState getZoomState();

    int getRotationDegrees(int relativeRotation);

    Object getCharacteristics();

    boolean isZslSupported();

    FrameSource getImplementation();

    void applyConfig(CameraConfig config);

    // TaskRunnable kind 3 finds a camera in a list by id() and hands a frame sink to its consumer.
    String id();

    FrameConsumer getConsumer();
}
