package unnamed;

/** How the window library checks the vendor extensions: fail, log, or say nothing. */
public enum CheckMode {
    STRICT,
    LOG,
    QUIET
}
