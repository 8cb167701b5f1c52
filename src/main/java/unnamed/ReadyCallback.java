package unnamed;

/** Told once the emoji data has loaded, so that text shown before can be processed again. */
public abstract class ReadyCallback {
    public abstract void reapplyFilter();
}
