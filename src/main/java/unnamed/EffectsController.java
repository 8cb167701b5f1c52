package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/** androidx's SpecialEffectsController: the pending operations on one fragment container. */
public final class EffectsController {
    public final ViewGroup container;
    public final ArrayList operations = new ArrayList();

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
