package unnamed;

import android.view.ViewGroup;

/** androidx's SpecialEffectsController.Effect: an animation or transition that follows back progress. */
public interface Effect {
    void onProgress(BackGestureState state, ViewGroup container);
}
