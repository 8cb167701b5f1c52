/*
 * Memoizes camera characteristic lookups per key: the first get of a key reads the wrapped
 * characteristics, and later gets answer from the map under the same lock.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

/** A camera's characteristics, each read from the device once and then kept. */
public final class CachedCameraProperties implements CameraProperties {
    public final CameraCharacteristics characteristics;
    private final HashMap cache = new HashMap();

    public CachedCameraProperties(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public synchronized Object get(CameraCharacteristics.Key key) {
        // containsKey is used rather than a null check, so a key the device reports as null is
        // stored too and never read again.
        if (!cache.containsKey(key)) {
            cache.put(key, characteristics.get(key));
        }
        return cache.get(key);
    }
}
