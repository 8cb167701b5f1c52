package unnamed;

import android.view.Surface;

/** Told when a surface gets its first registration and when its last one is closed. */
public interface SurfaceListener {
    void onSurfaceRegistered(Surface surface);

    void onSurfaceUnregistered(Surface surface);
}
