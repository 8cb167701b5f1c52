package unnamed;

/**
 * State of the call notification channel: the bound runtime, the last accepted syncState (its
 * version is sequence), the notification that is up and the action waiting for takePendingAction.
 */
public final class CallStore {
  /** True while the privacy lock is on. */
  public FlagSupplier supplier;
  public RuntimeKey runtimeKey;
  /** Set by the activity between onStart and onStop. */
  public boolean foreground;
  /** Whether Dart last reported itself in the background. */
  public boolean background;
  public long sequence;
  public CallState state;
  public ActiveCall activeNotification;
  /** The action taken on the notification, held until takePendingAction hands it out. */
  public CallAction lastKey;

  /** Forgets the runtime and everything synced for it. */
  public final void reset() {
    runtimeKey = null;
    background = false;
    sequence = 0L;
    state = null;
    activeNotification = null;
    lastKey = null;
  }

  /**
   * Accepts a syncState for the bound runtime with a version newer than the last one. The same
   * ring keeps its notified flag, so an updated deadline reposts silently.
   */
  public final boolean sync(String runtimeToken, long version, boolean background, CallSnapshot call) {
    if (runtimeKey == null || !runtimeKey.runtimeToken.equals(runtimeToken) || version <= sequence) {
      return false;
    }
    sequence = version;
    this.background = background;
    if (call == null) {
      state = null;
      return true;
    }
    CallKey key = new CallKey(runtimeKey, call.callId, call.actionGeneration);
    long deadline = now() + call.remainingMs;
    boolean notified = state != null && state.key.equals(key) && state.notified;
    state = new CallState(key, call.type, deadline, notified);
    return true;
  }

  /**
   * Whether the call should have a notification now: the app is not in front (Dart reports the
   * background, or the activity is stopped), the ring has not run out, and no action was taken on
   * it yet.
   */
  public final boolean isActive(CallState call) {
    return call != null
        && (background || !foreground)
        && call.deadline > now()
        && (lastKey == null || !lastKey.key.equals(call.key));
  }

  /** Whether a built notification still stands for the current sync and call. */
  public final boolean isNotifiable(ActiveCall call) {
    CallState current = state;
    return current != null && call.sequence == sequence && call.key.equals(current.key) && isActive(current);
  }

  /**
   * Whether an action from a notification intent is for the current call of the bound runtime;
   * if so it is kept for takePendingAction.
   */
  public final boolean isValid(CallAction action) {
    CallState current = state;
    if (runtimeKey == null || current == null || !action.key.equals(current.key)) {
      return false;
    }
    lastKey = action;
    return true;
  }

  /** Hands out the pending action once, only to the bound runtime and never while locked. */
  public final CallAction takeAction(String runtimeToken) {
    if (runtimeKey == null || !runtimeKey.runtimeToken.equals(runtimeToken) || (Boolean) supplier.invoke()) {
      return null;
    }
    CallAction action = lastKey;
    lastKey = null;
    return action;
  }

  private static long now() {
    return ((Number) Clocks.ELAPSED.invoke()).longValue();
  }
}
