package unnamed;

/** Reads a mode from a ModeTable. */
public final class ModeChecks {
    private ModeChecks() {
    }

    // Mode 0 means off; any other mode turns the execution on.
    public static boolean isEnabled(int mode) {
        return mode != 0;
    }
}
