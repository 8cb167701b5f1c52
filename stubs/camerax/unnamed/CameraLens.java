package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Stand-in for CameraX's CameraSelector: the first camera that faces one way. */
public final class CameraLens {
    public static final CameraLens BACK = new CameraLens(CameraCharacteristics.LENS_FACING_BACK);
    public static final CameraLens FRONT = new CameraLens(CameraCharacteristics.LENS_FACING_FRONT);

    public final int facing;

    public CameraLens(int facing) {
        this.facing = facing;
    }

    /** The id of the system's first camera with this facing, or null. */
    public String cameraId(Context context) {
        CameraManager manager = context == null ? null : context.getSystemService(CameraManager.class);
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    return id;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            return null;
        }
        // Any camera with no match or an access failure gives null here, whereas CameraX's
        // selector throws IllegalArgumentException when no camera matches.
        return null;
    }
}
