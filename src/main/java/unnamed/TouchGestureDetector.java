/*
 * A touch surface that tells a ReleaseListener when a touch ends, then passes the event to the
 * base class as usual.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchGestureDetector
extends TouchSurface {
    public final ReleaseListener gestureListener;

    public TouchGestureDetector(ReleaseListener listener, Context context) {
        super(context, true);
        this.gestureListener = listener;
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        // Action 1 is ACTION_UP.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // Fires before the base handling and has no effect on the returned value.
            this.gestureListener.onRelease();
        }
        return super.handleTouchEvent(motionEvent);
    }
}
