/*
 * Routes Animator callbacks to one of several targets, chosen by an integer kind fixed at
 * construction, and casts the stored target to the type that kind expects. Kind 0 clears two
 * fields of an ActionBarOverlayLayout on cancel or end. Kind 1 cancels transitions on an
 * AnimationController and notifies it on start and end. Kind 2 calls methods on fields of its
 * target. Kind 3 hands a PendingAnimation its result on end, and kind 4 forwards to an
 * AnimationStateListener. A callback with no branch for the kind falls back to
 * AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter  {

    /**
     * Selects the branch in each callback; the target must match the type that branch casts to, or
     * a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind 4; the listener may be null because the listener branches check for it.
     */
    public AnimatorCallbackAdapter(AnimationStateListener listener) {
        this.kind = 4;
        super();
        this.target = listener;
    }

    public AnimatorCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        super();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 has no cancel branch, so a PendingAnimation is acted on only when the animation
        // ends.
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.w0 = null;
                layout.k0 = false;
                return;
            }
            case 1: {
                ((AnimationController) target).transitions.cancel();
                return;
            }
            case 2: {
                ((org.maplibre.android.maps.b) target).f.a.c();
                return;
            }
            case 4: {
                AnimationStateListener listener;
                // Throws NullPointerException on a null animation before the listener is touched.
                animation.getClass();
                if ((listener = (AnimationStateListener) target) != null) {
                    listener.onCancel();
                }
                return;
            }
        }
        super.onAnimationCancel(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        // Any kind other than 0 to 3 reaches the default branch and is treated as an
        // AnimationStateListener.
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.w0 = null;
                layout.k0 = false;
                return;
            }
            case 1: {
                ((AnimationController) target).onFinished();
                return;
            }
            case 2: {
                ((org.maplibre.android.maps.b) target).f.c();
                return;
            }
            case 3: {
                PendingAnimation owner = (PendingAnimation) target;
                // The callback receives the result only if the owner's cancelled flag is unset
                // when the animation ends.
                if (!owner.cancelled) {
                    owner.callback.accept(owner.result);
                    return;
                }
                return;
            }
            default: {
                AnimationStateListener listener;
                animation.getClass();
                if ((listener = (AnimationStateListener) target) != null) {
                    listener.onFinish();
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Running transitions are cancelled before the dispatcher is notified.
            case 1: {
                ((AnimationController) target).transitions.cancel();
                ((AnimationController) target).dispatcher.notifyStarted(1);
                return;
            }
            case 2: {
                ((org.maplibre.android.maps.b) target).f.a.c();
                ((org.maplibre.android.maps.b) target).f.e.c(1);
                return;
            }
        }
        super.onAnimationStart(animation);
    }
}
