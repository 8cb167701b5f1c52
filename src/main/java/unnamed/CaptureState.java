package unnamed;

/**
 * Phase of the calculator privacy capture (CaptureProtection.state). HIDDEN shows the app content;
 * CAPTURE_PENDING hides it until the calculator frame is presented, CAPTURE_READY once it is;
 * PROTECTION_PENDING keeps it hidden until the window is re-added without the overlay layers.
 */
public enum CaptureState {
    HIDDEN,
    CAPTURE_PENDING,
    CAPTURE_READY,
    PROTECTION_PENDING
}
