package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Where a camera's characteristics are read. */
public interface CameraInfoSource {
    <T> T get(CameraCharacteristics.Key<T> key);
}
