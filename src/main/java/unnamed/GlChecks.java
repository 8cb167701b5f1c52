package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** CameraX OpenGlRenderer's checks: set up (or not) as expected, and called on its GL thread. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitState(AtomicBoolean initState, boolean expected) {
        if (initState.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized"
                    : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
