package unnamed;

/** The auto-white-balance state that a capture result reports; UNKNOWN when it has none. */
public enum FrameType {
    UNKNOWN
}
