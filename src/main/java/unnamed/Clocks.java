package unnamed;

/** The call deadlines' clock: elapsed realtime in milliseconds, the same clock as leases. */
public final class Clocks {
  public static final LeaseClock ELAPSED = LeaseClock.INSTANCE;

  private Clocks() {
  }
}
