package unnamed;

/**
 * One observer of an ObservableData and whether it is active (only active observers get values).
 * lastVersion is the data version it last saw, so each value reaches it once.
 */
public abstract class ObserverEntry {
    public final ObservableData owner;
    public final DataObserver observer;
    public boolean active;
    public int lastVersion = -1;

    public ObserverEntry(ObservableData owner, DataObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public abstract boolean isAtLeastStarted();

    public boolean isObservingOwner(LifecycleHost owner) {
        return false;
    }

    /** Stops watching whatever decides when this entry is active. */
    public void removeObserver() {
    }

    public void activeStateChanged(boolean newActive) {
        if (newActive == active) {
            return;
        }
        active = newActive;
        owner.activeCount += newActive ? 1 : -1;
        if (newActive) {
            owner.dispatchingValue(this);
        }
    }
}
