/*
 * Caches camera characteristics: get asks camera2 for a key only on its first request, then
 * answers later calls from the values map under its lock.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

/** A camera's characteristics; each key is read from camera2 once and then kept. */
public final class CameraInfoImpl implements CameraInfoSource {
    public final CameraCharacteristics characteristics;
    public final HashMap<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public CameraInfoImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CameraCharacteristics.Key<T> key) {
        synchronized (values) {
            // containsKey, not a null test, so a null answer from camera2 is cached too and not
            // fetched again.
            if (values.containsKey(key)) {
                return (T) values.get(key);
            }
            T value = characteristics.get(key);
            values.put(key, value);
            return value;
        }
    }
}
