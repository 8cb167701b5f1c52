package unnamed;

import android.window.BackEvent;

/** androidx's BackEventCompat.Api34Impl: builds the platform BackEvent, which exists from API 34. */
public final class BackEventFactory {
    public static final BackEventFactory INSTANCE = new BackEventFactory();

    public BackEvent create(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
