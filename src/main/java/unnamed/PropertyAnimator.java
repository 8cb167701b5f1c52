/*
 * Holds the ViewPropertyAnimator that the view gives once, at construction. The alpha and
 * setListener methods pass through to it and return this, so calls chain, and cancel stops it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** androidx's ViewPropertyAnimatorCompat: a view's property animation. */
public final class PropertyAnimator {
    public final ViewPropertyAnimator animator;

    public PropertyAnimator(View view) {
        this.animator = view.animate();
    }

    public void cancel() {
        animator.cancel();
    }

    public PropertyAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public PropertyAnimator setListener(Animator.AnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
