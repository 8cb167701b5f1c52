package unnamed;

import android.graphics.Typeface;

/** androidx core's font request result: the typeface, or the failure status (0 means found). */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
