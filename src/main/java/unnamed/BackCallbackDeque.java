package unnamed;

import java.util.ArrayList;

/** Kotlin's ArrayDeque as OnBackPressedDispatcher keeps its callbacks, the last added on top. */
public final class BackCallbackDeque extends ArrayList {
    // Kotlin's size property under its R8 name.
    public int count() {
        return size();
    }
}
