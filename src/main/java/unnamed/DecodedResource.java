package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A decoded drawable handed from a decoder to its caller.
 */
public final class DecodedResource {
    public final Drawable drawable;

    public DecodedResource(Drawable drawable) {
        this.drawable = drawable;
    }
}
