package unnamed;

import java.util.ArrayList;

/** androidx's SpecialEffectsController.Operation: one fragment's change and the effects that run it. */
public final class PendingOperation {
    public final ArrayList effects = new ArrayList();
}
