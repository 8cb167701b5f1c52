package unnamed;

/** A notification action (accept, reject or open) taken on one ring of a call. */
public final class CallAction {
  public final CallKey key;
  public final String action;

  public CallAction(CallKey key, String action) {
    this.key = key;
    this.action = action;
  }

  /** What takePendingAction answers. */
  public java.util.Map toMap() {
    return MapBuilder.mapOf(
        new KeyValue("callId", key.callId),
        new KeyValue("actionGeneration", key.generation),
        new KeyValue("action", action));
  }
}
