/*
 * Converts display rotation constants to degrees and combines two rotation angles into one
 * relative image rotation, with an optional verbose log of each calculation.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

/**
 * 相机方向换算工具。
 */
public abstract class CameraOrientationUtil {

    /**
     * 把 Surface 旋转常量换算为角度。
     */
    public static int getSurfaceRotationDegrees(int surfaceRotation) {
        // Only the four Surface constants are mapped; any other value logs a warning and falls
        // back to 0 degrees.
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                Failures.warn(CommonHelpers.formatIntMessage(surfaceRotation, "Unsupported surface rotation: "));
                return 0;
        }
    }

    /**
     * 计算目标与源旋转角之间的相对图像旋转。
     */
    public static int getRelativeImageRotation(
            int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int result;
        // Inputs are expected within 0–359, so adding 360 keeps the difference non-negative; e.g.
        // source 90, dest 270 gives (90-270+360)%360 = 180, while the same-facing branch gives
        // (90+270)%360 = 0.
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The check runs first so the message string is only built when verbose logging is enabled
        // for this tag.
        if (Log2.isLoggable(Log.VERBOSE,
                Log2.tagOf("CameraOrientationUtil"))) {
            Log2.log("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees="
                    + destRotationDegrees
                    + ", sourceRotationDegrees=" + sourceRotationDegrees
                    + ", isOppositeFacing=" + isOppositeFacing
                    + ", result=" + result);
        }
        return result;
    }
}
