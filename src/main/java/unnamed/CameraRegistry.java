package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * CameraX's CameraRepository: the cameras by id, the ones still being released at deinit, and the
 * deinit future that completes once all are released.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet releasingCameras = new HashSet();
    public ListenableResult deinitFuture;
    public FutureCompleter deinitCompleter;
}
