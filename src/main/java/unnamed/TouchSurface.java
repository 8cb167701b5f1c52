package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * View whose touch events go through handleTouchEvent, so subclasses can look at them before the
 * view's own handling. The flag makes the view clickable, which lets it receive whole gestures.
 */
public class TouchSurface extends View {
    public TouchSurface(Context context, boolean clickable) {
        super(context);
        setClickable(clickable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouchEvent(event);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
