package unnamed;

/**
 * The notification controllers' privacy-lock check, read as a no-argument function: kind 1 for the
 * incoming-call controller, 13 for the message controller. Either answers whether the activity's
 * privacy protection is on.
 */
public final class FlagSupplier {
  public final int kind;
  public final Object target;

  public FlagSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public Object invoke() {
    if (kind == 1) {
      return ((IncomingCallNotifier) target).activity.isProtectionActive();
    }
    return ((MessageNotifier) target).activity.isProtectionActive();
  }
}
