package unnamed;

/** The message notification that is up: its conversation and the seq it was shown for. */
public final class PendingTap {
  public final TapData tapData;
  public final String seq;

  public PendingTap(TapData tapData, String seq) {
    this.tapData = tapData;
    this.seq = seq;
  }
}
