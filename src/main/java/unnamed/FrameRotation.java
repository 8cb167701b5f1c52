package unnamed;

/** The auto-focus state that a capture result reports; UNKNOWN when it has none. */
public enum FrameRotation {
    UNKNOWN
}
