package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends an animation's work by kind. Kind 2: an action mode's fade-out is over, so its view goes
 * and the delegate forgets the fade; target is the action mode's MultiHandler, whose holder is the
 * delegate.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            ActivityDelegate host = (ActivityDelegate) ((MultiHandler) target).holder;
            host.modeView.setVisibility(View.GONE);
            if (host.modePopup != null) {
                host.modePopup.dismiss();
            }
            host.fadeAnimator.setListener(null);
            host.fadeAnimator = null;
        }
    }
}
