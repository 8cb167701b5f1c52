package unnamed;

import android.graphics.Typeface;

/** Typeface calls of API 28. */
public abstract class TypefaceUtils {
    /** The same family at weight 500 (medium), upright. */
    public static Typeface toMedium(Typeface typeface) {
        return Typeface.create(typeface, 500, false);
    }
}
