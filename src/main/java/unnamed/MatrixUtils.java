/*
 * Applies in-place texture-coordinate transforms about the unit square's centre, using translate,
 * transform, translate back.
 */
package unnamed;

import android.opengl.Matrix;

public abstract class MatrixUtils {
    public static void rotateAroundCenter(float[] mat, float degrees) {
        Matrix.translateM(mat, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(mat, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(mat, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * Mirrors y about 0.5, so a coordinate at y = 0.2 maps to 0.8.
     */
    public static void flipVertically(float[] texCoords) {
        Matrix.translateM(texCoords, 0, 0.0F, 0.5F, 0.0F);
        Matrix.scaleM(texCoords, 0, 1.0F, -1.0F, 1.0F);
        Matrix.translateM(texCoords, 0, -0.0F, -0.5F, 0.0F);
    }
}
