package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable loading through the context, so the context's theme applies. */
public abstract class DrawableResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
