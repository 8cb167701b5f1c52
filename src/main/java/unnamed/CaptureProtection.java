package unnamed;

public final class CaptureProtection {
  public boolean enabled;
  public CaptureState state;
  public long protectionCount;

  public final boolean isProtectionPending() {
    return state == CaptureState.PROTECTION_PENDING;
  }

  public final boolean isCaptureReady() {
    return state == CaptureState.CAPTURE_READY;
  }

  public final boolean isVisible() {
    return state != CaptureState.HIDDEN;
  }

  public final void beginProtection() {
    // Calling this again while already pending does nothing. protectionCount rises only on
    // entering PROTECTION_PENDING, so two calls in a row add 1.
    if (isProtectionPending()) return;
    protectionCount++;
    state = CaptureState.PROTECTION_PENDING;
  }

  /**
   * Ends a capture. A calculator layer that was presented (enabled) stays on screen until the
   * window is re-added, so the content stays hidden (PROTECTION_PENDING) until then.
   */
  public final void reset() {
    protectionCount++;
    state = enabled ? CaptureState.PROTECTION_PENDING : CaptureState.HIDDEN;
  }
}
