/*
 * Holds one camera's output geometry for a dual surface processor: pixel size, crop rectangle,
 * camera, rotation in degrees and mirroring. The constructor sets all five fields once.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

/** What one camera's output of a dual surface processor looks like. */
public final class OutputSpec {
    public final Size size;
    public final Rect cropRect;
    public final CameraRef camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputSpec(Size size, Rect cropRect, CameraRef camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
