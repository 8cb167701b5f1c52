package unnamed;

/** How the window library checks the vendor extensions: log, or say nothing. */
public enum CheckMode {
    LOG,
    QUIET
}
