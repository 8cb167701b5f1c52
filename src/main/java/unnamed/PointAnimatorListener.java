/*
 * On each animation frame, passes the animator's current float value to the owner's controller as
 * a scale, together with the PointF given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class PointAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {
    public final PointAnimationHost owner;
    public final PointF target;

    public PointAnimatorListener(PointAnimationHost owner, PointF pointF) {
        this.owner = owner;
        this.target = pointF;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, or the cast throws ClassCastException.
        this.owner.controller.applyScale(((Float)valueAnimator.getAnimatedValue()).floatValue(), this.target);
    }
}
