/*
 * Converts between packed sRGB colors and CAM16 appearance values. fromColor linearizes each
 * channel, maps it through XYZ to cone responses adapted to ViewConditions.DEFAULT, and compresses
 * them. It then derives hue, lightness J and chroma, which fromJchInConditions turns into a
 * ColorAppearance with its UCS coordinates. viewed runs the forward steps backwards for any
 * ViewConditions and packs the result through CamMath.argbFromXyz.
 */
package unnamed;

/**
 * A color in the CAM16 appearance model: hue (degrees), chroma and lightness (J), with the
 * CAM16-UCS coordinates jstar/astar/bstar in which distances between colors are measured.
 */
public final class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jstar;
    public final float astar;
    public final float bstar;

    private ColorAppearance(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /** The appearance of an sRGB color under the default viewing conditions. */
    public static ColorAppearance fromColor(int argb) {
        ViewConditions vc = ViewConditions.DEFAULT;
        // Each 8-bit channel is taken from the packed int; the alpha byte is never read.
        float red = CamMath.linearized(argb >> 16 & 0xFF);
        float green = CamMath.linearized(argb >> 8 & 0xFF);
        float blue = CamMath.linearized(argb & 0xFF);
        float[][] toXyz = CamMath.SRGB_TO_XYZ;
        float[] xyz = new float[3];
        for (int i = 0; i < 3; i++) {
            xyz[i] = red * toXyz[i][0] + green * toXyz[i][1] + blue * toXyz[i][2];
        }
        float[][] m = ViewConditions.XYZ_TO_CAM16RGB;
        float[] adapted = new float[3];
        for (int i = 0; i < 3; i++) {
            float cone = (xyz[0] * m[i][0] + xyz[1] * m[i][1] + xyz[2] * m[i][2]) * vc.rgbD[i];
            // Nonlinear compression 400·F/(F+27.13) with F =
            // (luminanceAdaptation·|cone|/100)^0.42; signum puts the sign of cone back, so
            // negative responses stay negative.
            float factor = (float) Math.pow(vc.luminanceAdaptation * Math.abs(cone) / 100.0, 0.42);
            adapted[i] = Math.signum(cone) * 400.0f * factor / (factor + 27.13f);
        }
        // a and b are the red-green and yellow-blue opponent axes; u feeds the chroma term t, and
        // p2 feeds the achromatic response.
        float a = (11.0f * adapted[0] - 12.0f * adapted[1] + adapted[2]) / 11.0f;
        float b = (adapted[0] + adapted[1] - 2.0f * adapted[2]) / 9.0f;
        float u = (20.0f * adapted[0] + 20.0f * adapted[1] + 21.0f * adapted[2]) / 20.0f;
        float p2 = (40.0f * adapted[0] + 20.0f * adapted[1] + adapted[2]) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        // atan2 returns -180 to 180 degrees, so, for example, -30 becomes 330, which keeps hue in
        // 0 to 360.
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float achromatic = p2 * vc.nbb;
        float j = 100.0f * (float) Math.pow(achromatic / vc.achromaticWhite, vc.surroundImpact * vc.baseExponent);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * ((float) Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8f);
        float p1 = 50000.0f / 13.0f * eHue * vc.chromaticInduction * vc.ncb;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305f);
        float alpha = (float) (Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73));
        // Chroma is alpha scaled by the square root of J/100, so J = 0 gives chroma 0.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        return fromJchInConditions(j, chroma, hue, vc);
    }

    /** The appearance with the given lightness, chroma and hue, under the default conditions. */
    public static ColorAppearance fromJch(float j, float c, float h) {
        return fromJchInConditions(j, c, h, ViewConditions.DEFAULT);
    }

    private static ColorAppearance fromJchInConditions(float j, float c, float h, ViewConditions vc) {
        float m = c * vc.flRoot;
        // UCS lightness J* = 1.7J/(1+0.007J); J = 100 gives 170/1.7 = 100, and J = 0 stays 0.
        float jstar = 1.7f * j / (1.0f + 0.007f * j);
        // M* = ln(1+0.0228M)/0.0228 compresses large colorfulness; astar and bstar split M* along
        // the hue angle.
        float mstar = (float) (Math.log1p(0.0228 * m) / 0.0228);
        double hueRadians = Math.toRadians(h);
        return new ColorAppearance(h, c, j, jstar, mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians));
    }

    /** The sRGB color that shows this appearance under the given conditions (clipped to sRGB). */
    public int viewed(ViewConditions vc) {
        // Inverts chroma = alpha·sqrt(J/100); the zero test avoids dividing by zero for gray or
        // black.
        float alpha = chroma == 0.0f || lightness == 0.0f ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.backgroundRatio), 0.73), 1.0 / 0.9);
        double hueRadians = Math.toRadians(hue);
        float eHue = 0.25f * ((float) Math.cos(hueRadians + 2.0) + 3.8f);
        // Recovers the achromatic response by inverting J =
        // 100·(A/achromaticWhite)^(surroundImpact·baseExponent) from fromColor.
        float achromatic = vc.achromaticWhite * (float) Math.pow(lightness / 100.0, 1.0 / vc.surroundImpact / vc.baseExponent);
        float p1 = eHue * (50000.0f / 13.0f) * vc.chromaticInduction * vc.ncb;
        float p2 = achromatic / vc.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        // These rows invert the a, b and p2 sums back to the three adapted cone responses.
        float[] adapted = {
                (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f,
                (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f,
                (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f};
        float[] cone = new float[3];
        for (int i = 0; i < 3; i++) {
            // The max with zero keeps the base nonnegative when an adapted value exceeds 400,
            // where the denominator turns negative; signum restores the sign afterwards.
            float base = Math.max(0.0f, 27.13f * Math.abs(adapted[i]) / (400.0f - Math.abs(adapted[i])));
            // Undoes the compression and divides out the per-channel factor rgbD that fromColor
            // multiplied in.
            cone[i] = Math.signum(adapted[i]) * (100.0f / vc.luminanceAdaptation) * (float) Math.pow(base, 1.0 / 0.42) / vc.rgbD[i];
        }
        float[][] m = ViewConditions.CAM16RGB_TO_XYZ;
        return CamMath.argbFromXyz(
                cone[0] * m[0][0] + cone[1] * m[0][1] + cone[2] * m[0][2],
                cone[0] * m[1][0] + cone[1] * m[1][1] + cone[2] * m[1][2],
                cone[0] * m[2][0] + cone[1] * m[2][1] + cone[2] * m[2][2]);
    }
}
