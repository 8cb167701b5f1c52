package unnamed;

/** The auto-exposure state that a capture result reports; UNKNOWN when it has none. */
public enum FrameDepth {
    UNKNOWN
}
