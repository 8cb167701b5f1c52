package unnamed;

import java.util.Collections;
import java.util.Set;

/** Kotlin's setOf(element): an unmodifiable set of one. */
public final class SingletonSet {
    private SingletonSet() {
    }

    public static Set of(Object element) {
        return Collections.singleton(element);
    }
}
