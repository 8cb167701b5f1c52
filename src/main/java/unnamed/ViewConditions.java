/*
 * Derives once, from a white point, adapting luminance, background lightness and surround, the
 * factors the CAM16 model reuses for every color seen under those conditions; make runs the
 * adaptation and luminance steps and keeps the results in final fields.
 */
package unnamed;

/**
 * The viewing conditions of the color appearance model (CAM16), with the values derived from
 * them. DEFAULT is sRGB's: D65 white, adapting luminance of a mid-gray (L* 50) at 200/pi cd/m2,
 * a gray background and an average surround.
 */
public final class ViewConditions {
    /**
     * Maps XYZ to CAM16's cone-like RGB, one row per channel; CAM16RGB_TO_XYZ maps back.
     */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};
    // After the matrices, which make() reads.
    public static final ViewConditions DEFAULT = make(CamMath.WHITE_POINT_D65,
            (float) (200.0 / Math.PI * CamMath.yFromLstar(50.0f) / 100.0), 50.0f, 2.0f, false);

    public final float achromaticWhite;
    public final float nbb;
    public final float ncb;
    public final float surroundImpact;
    public final float chromaticInduction;
    public final float backgroundRatio;
    public final float[] rgbD;
    public final float luminanceAdaptation;
    public final float flRoot;
    public final float baseExponent;

    private ViewConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl,
            float flRoot, float z) {
        this.backgroundRatio = n;
        this.achromaticWhite = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundImpact = c;
        this.chromaticInduction = nc;
        this.rgbD = rgbD;
        this.luminanceAdaptation = fl;
        this.flRoot = flRoot;
        this.baseExponent = z;
    }

    public static ViewConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar,
            float surround, boolean discountingIlluminant) {
        float[][] m = XYZ_TO_CAM16RGB;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        // For surround 0 to 2, f spans 0.8 to 1.0; DEFAULT's 2 gives f 1.0 and c = 0.59 + 0.1 *
        // 0.1 * 10 = 0.69.
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? 0.59f + (0.69f - 0.59f) * (f - 0.9f) * 10.0f : 0.525f + (0.59f - 0.525f) * (f - 0.8f) * 10.0f;
        // Degree of adaptation: 1 when the illuminant is discounted, otherwise it rises toward f
        // as luminance grows, then is clamped to 0..1.
        float d = discountingIlluminant ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        d = Math.max(0.0f, Math.min(1.0f, d));
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) {
            // With d 1 each white channel scales to exactly 100; with d 0 the factor is 1 and
            // nothing changes.
            rgbD[i] = d * (100.0f / rgbW[i]) + 1.0f - d;
        }
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // k shrinks as luminance grows, so FL is then mostly the cube-root term.
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background's luminance relative to the white; z and nbb follow from it.
        float n = CamMath.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            float factor = (float) Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * factor / (factor + 27.13f);
        }
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // ncb takes nbb's value, and n, c and f land in backgroundRatio, surroundImpact and
        // chromaticInduction.
        return new ViewConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
