package unnamed;

/** camera2-pipe's auto-white-balance state of a capture. */
public enum AwbState {
    INACTIVE,
    SEARCHING,
    CONVERGED,
    LOCKED
}
