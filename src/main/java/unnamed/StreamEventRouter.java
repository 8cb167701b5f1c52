/*
 * Routes a stream event to the registered camera entry: the lookup holds the lock, the emit
 * happens outside it, and an unknown camera id drops the event.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamEventRouter {

    public final Object lock = new Object();
    public final LinkedHashMap<CameraId, CameraEntry> entries = new LinkedHashMap<>();

    public void dispatch(String cameraIdRaw, int type, boolean pending) {
        CameraId cameraId = new CameraId(cameraIdRaw);
        CameraEntry entry;
        synchronized (lock) {
            entry = entries.get(cameraId);
        }
        if (entry == null) return;
        entry.events.emit(new StreamEvent(type, pending));
    }
}
