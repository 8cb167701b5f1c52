package unnamed;

/** sRGB, XYZ and L* conversions that the color appearance model works in (0..100 scales). */
public abstract class CamMath {
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] XYZ_TO_SRGB = {
            {3.2413774f, -1.5376652f, -0.49885366f},
            {-0.9691452f, 1.8758853f, 0.041565856f},
            {0.05562094f, -0.20395525f, 1.0571799f}};
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** An 8-bit sRGB channel as linear light, 0..100. */
    public static float linearized(int channel) {
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f
                ? normalized / 12.92f
                : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    /** Linear light 0..100 as an 8-bit sRGB channel. */
    public static int delinearized(float linear) {
        float normalized = linear / 100.0f;
        float encoded = normalized <= 0.0031308f
                ? normalized * 12.92f
                : 1.055f * (float) Math.pow(normalized, 1.0 / 2.4) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(encoded * 255.0f)));
    }

    /** Relative luminance Y (0..100) of an L* value. */
    public static float yFromLstar(float lstar) {
        return lstar > 8.0f
                ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f
                : lstar / 903.2963f * 100.0f;
    }

    /** The gray with the given L*. */
    public static int colorFromLstar(float lstar) {
        int gray = delinearized(yFromLstar(lstar));
        return 0xFF000000 | gray << 16 | gray << 8 | gray;
    }

    public static int argbFromXyz(float x, float y, float z) {
        float[][] m = XYZ_TO_SRGB;
        int r = delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int g = delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int b = delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
