/*
 * Detects a short tap made with several fingers. Touch events update the pointer count and the
 * movement flags, and on the final lift the gesture counts only if no pointer moved beyond
 * touchSlop and elapsedTime is below holdTimeout. A qualifying tap with two pointers stops the
 * controller's scaling and panning and calls zoomTo at the controller's focus point, or at
 * defaultPoint if there is none. resetState clears the flags after every final lift.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.Iterator;

public final class MultiTouchGestureHandler extends BaseGestureHandler {
  public int pointerCount;
  public boolean secondPointerDown;
  public boolean moved;
  public long holdTimeout;
  public float touchSlop;

  public MultiTouchGestureHandler(Context context, GestureCallback callback) {
    super(context, callback);
  }

  @Override
  public final boolean canHandleAction(int action) {
    // The action argument is not consulted; the base check is always asked for action 4.
    return pointerCount > 1 && !moved && elapsedTime < holdTimeout && super.canHandleAction(4);
  }

  @Override
  public final void resetState() {
    pointerCount = 0;
    moved = false;
    secondPointerDown = false;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      // On ACTION_MOVE, any pointer that has shifted more than touchSlop on either axis from its
      // start marks the gesture as moved. With touchSlop 10, a pointer going from x 100 to 112
      // qualifies. Once moved is set, later moves are not checked again.
      case 2:
        if (!moved) {
          Iterator iterator = pointerStates.values().iterator();
          boolean moved = false;
          while (iterator.hasNext()) {
            PointerState state = (PointerState) iterator.next();
            if (Math.abs(state.currentX - state.startX) > touchSlop
                || Math.abs(state.currentY - state.startY) > touchSlop) {
              moved = true;
            } else {
              moved = false;
            }
            if (moved) {
              moved = true;
              this.moved = moved;
              return false;
            }
          }
          this.moved = false;
          return false;
        }
        return false;
      // On ACTION_POINTER_DOWN after a pointer has already lifted (ACTION_POINTER_UP sets
      // secondPointerDown), the gesture counts as moved, so lifting and touching again does not
      // pass as a tap.
      case 5:
        if (secondPointerDown) {
          moved = true;
        }
        pointerCount = pointers.size();
        return false;
      case 6:
        secondPointerDown = true;
        return false;
      // On ACTION_UP the zoom runs only when the controller is enabled and exactly two pointers
      // were counted; state is reset whether or not the zoom ran.
      case 1:
        boolean success = false;
        if (canHandleAction(4)) {
          GestureDelegate delegate = (GestureDelegate) this.delegate;
          int count = pointerCount;
          ZoomController controller = delegate.controller;
          if (controller.settings.enabled && count == 2) {
            controller.scaleHelper.cancel();
            controller.panner.stop(1);
            PointF point = controller.focusPoint;
            controller.zoomTo(false, point == null ? defaultPoint : point, false);
            success = true;
          }
        }
        resetState();
        return success;
      default:
        return false;
    }
  }
}
