// Stand-in for android-gestures' multi-finger gesture base under the name the app gives it: it
// follows the pointers of a touch sequence (ids in order, where each went down and is now), the
// time since the first went down and their focal point, for the detector built on it.
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseGestureHandler {
  public final Context context;
  public final Object delegate;
  public final ArrayList<Integer> pointers = new ArrayList<>();
  public final HashMap<Integer, PointerState> pointerStates = new HashMap<>();
  public long elapsedTime;
  /** The pointers' centroid. */
  public PointF defaultPoint = new PointF();
  public boolean enabled = true;
  private long downTime;

  public BaseGestureHandler(Context context, GestureCallback callback) {
    this.context = context;
    this.delegate = callback;
  }

  /** Whether a gesture of the given type may run now: enabled, with someone to tell. */
  public boolean canHandleAction(int gestureType) {
    return enabled && delegate != null;
  }

  /** Clears the detector's state once a gesture ends. */
  public abstract void resetState();

  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      pointers.clear();
      pointerStates.clear();
      downTime = event.getEventTime();
    }
    elapsedTime = event.getEventTime() - downTime;
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
      int index = event.getActionIndex();
      int id = event.getPointerId(index);
      pointers.add(id);
      pointerStates.put(id, new PointerState(event.getX(index), event.getY(index)));
    }
    float sumX = 0;
    float sumY = 0;
    for (int i = 0; i < event.getPointerCount(); i++) {
      PointerState state = pointerStates.get(event.getPointerId(i));
      if (state != null) {
        state.currentX = event.getX(i);
        state.currentY = event.getY(i);
      }
      sumX += event.getX(i);
      sumY += event.getY(i);
    }
    defaultPoint = new PointF(sumX / event.getPointerCount(), sumY / event.getPointerCount());
    if (action == MotionEvent.ACTION_POINTER_UP) {
      int id = event.getPointerId(event.getActionIndex());
      pointers.remove(Integer.valueOf(id));
      pointerStates.remove(id);
    }
    return false;
  }
}
