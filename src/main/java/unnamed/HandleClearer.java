/*
 * When converted, clears the owner's pendingJob only if it is still the job this instance was
 * built with, so a newer job set meanwhile survives; it always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class HandleClearer implements Converter {
  public final CancellableJob expectedHandle;
  public final ViewOwner owner;

  public HandleClearer(CancellableJob expectedHandle, ViewOwner owner) {
    this.expectedHandle = expectedHandle;
    this.owner = owner;
  }

  @Override
  public Object convert(Object value) {
    if (this.expectedHandle == this.owner.pendingJob) {
      this.owner.pendingJob = null;
    }
    return UnitValue.INSTANCE;
  }
}
