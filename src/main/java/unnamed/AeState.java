package unnamed;

/** camera2-pipe's auto-exposure state of a capture. */
public enum AeState {
    INACTIVE,
    SEARCHING,
    CONVERGED,
    LOCKED,
    FLASH_REQUIRED,
    PRECAPTURE
}
