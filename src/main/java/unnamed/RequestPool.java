package unnamed;

import java.util.HashSet;

/** CameraX's TakePictureManager in-flight requests. */
public final class RequestPool {
    public final HashSet entries = new HashSet();
}
