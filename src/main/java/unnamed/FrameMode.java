package unnamed;

/** The auto-focus mode that a capture result reports; UNKNOWN when it has none. */
public enum FrameMode {
    UNKNOWN
}
