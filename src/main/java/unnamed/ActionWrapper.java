package unnamed;

/** A custom accessibility action registered on a view; action is the platform AccessibilityAction. */
public final class ActionWrapper {
    public final Object action;

    public ActionWrapper(Object action) {
        this.action = action;
    }
}
