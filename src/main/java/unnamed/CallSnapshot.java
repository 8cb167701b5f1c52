package unnamed;

/** The ringing incoming call as syncState reports it; remainingMs is the time left to answer. */
public final class CallSnapshot {
  public final String callId;
  public final String type;
  public final long actionGeneration;
  public final long remainingMs;

  public CallSnapshot(String callId, String type, long actionGeneration, long remainingMs) {
    this.callId = callId;
    this.type = type;
    this.actionGeneration = actionGeneration;
    this.remainingMs = remainingMs;
  }
}
