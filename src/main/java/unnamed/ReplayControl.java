/*
 * Three replay commands; $ENTRIES wraps values() as a ManagedList.
 */
package unnamed;

public enum ReplayControl {
  START,
  STOP,
  STOP_AND_RESET_REPLAY_CACHE;

  private static final ManagedList $ENTRIES = new ArrayManagedList(values());
}
