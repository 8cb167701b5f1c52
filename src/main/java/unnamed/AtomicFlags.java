/*
 * Wraps a boolean in a new AtomicBoolean, so each call gets its own independent flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** kotlinx atomicfu's atomic(Boolean). */
public final class AtomicFlags {
    private AtomicFlags() {
    }

    public static AtomicBoolean create(boolean value) {
        return new AtomicBoolean(value);
    }
}
