package unnamed;

/**
 * The call notification as built: the call, the sync version (sequence) it was built under, its
 * deadline and the time that was left then.
 */
public final class ActiveCall {
  public final CallKey key;
  public final String type;
  public final long sequence;
  public final long deadline;
  public final long timeout;
  public final boolean notified;

  public ActiveCall(CallKey key, String type, long sequence, long deadline, long timeout, boolean notified) {
    this.key = key;
    this.type = type;
    this.sequence = sequence;
    this.deadline = deadline;
    this.timeout = timeout;
    this.notified = notified;
  }
}
