package unnamed;

/**
 * Asked by the service before it goes foreground: whether the app is still in the foreground.
 */
public final class ForegroundCheck {
    public final LocationSharingManager manager;

    public ForegroundCheck(LocationSharingManager manager) {
        this.manager = manager;
    }

    public final Object invoke() {
        return Boolean.valueOf(this.manager.foregroundActive);
    }
}
