package unnamed;

/**
 * The incoming call that Dart last synced. The deadline is on the elapsed-realtime clock; notified
 * records that its notification already alerted once.
 */
public final class CallState {
  public final CallKey key;
  public final String type;
  public final long deadline;
  public boolean notified;

  public CallState(CallKey key, String type, long deadline, boolean notified) {
    this.key = key;
    this.type = type;
    this.deadline = deadline;
    this.notified = notified;
  }
}
