package unnamed;

import android.graphics.Typeface;

/** androidx core's FontsContractCompat callback: the requested typeface, or why there is none. */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
