package unnamed;

/**
 * State of the message notification channel: the bound runtime, the visibility Dart last reported,
 * the notification that is up and the tap waiting for takePendingTap.
 */
public final class PendingTapStore {
  /** True while the privacy lock is on: nothing is shown and no tap is handed out. */
  public final FlagSupplier privacyLock;
  /** Set by the activity between onStart and onStop. */
  public boolean foreground;
  public RuntimeKey runtime;
  /** Whether Dart last reported itself in the background, for visibilityGeneration. */
  public boolean background;
  public long visibilityGeneration;
  public TapData pendingTap;
  public PendingTap pendingShown;

  public PendingTapStore(FlagSupplier privacyLock) {
    this.privacyLock = privacyLock;
  }

  /**
   * Whether show may post for this runtime token and visibility generation: only for the bound
   * runtime, while Dart is in the background at exactly that generation (a show computed under an
   * older or a not yet reported visibility is stale), and for a conversation of the bound account
   * and role.
   */
  public boolean isNewerNotification(String runtimeToken, long visibilityGeneration, TapData tapData) {
    RuntimeKey bound = runtime;
    return bound != null
        && bound.runtimeToken.equals(runtimeToken)
        && visibilityGeneration == this.visibilityGeneration
        && background
        && bound.accountScope.equals(tapData.accountScope)
        && bound.roleId.equals(tapData.roleId);
  }

  /**
   * Whether cancel's arguments name the notification that is up: same runtime, a generation not
   * older than the stored one, the same conversation and, where given, the same seq and epoch.
   */
  public boolean cancelMatching(String runtimeToken, long visibilityGeneration, String conversationId, String seq, Long conversationEpoch) {
    PendingTap shown = pendingShown;
    if (runtime == null || !runtime.runtimeToken.equals(runtimeToken) || visibilityGeneration < this.visibilityGeneration || shown == null) {
      return false;
    }
    return shown.tapData.conversationId.equals(conversationId)
        && (seq == null || seq.equals(shown.seq))
        && (conversationEpoch == null || conversationEpoch.longValue() == shown.tapData.conversationEpoch);
  }

  /** Unbinds the runtime if the token is the bound one; true when it was. */
  public boolean invalidate(String runtimeToken) {
    if (runtime == null || !runtime.runtimeToken.equals(runtimeToken)) {
      return false;
    }
    runtime = null;
    background = false;
    visibilityGeneration = 0L;
    pendingShown = null;
    return true;
  }
}
