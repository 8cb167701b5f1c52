/*
 * Holds one shared Rational constant for the 16:9 aspect ratio.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational ASPECT_16_9;

    static {
        Rational rational = new Rational(16, 9);
        ASPECT_16_9 = rational;
    }
}
