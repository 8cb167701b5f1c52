/*
 * Ties an observer's active state to a lifecycle owner. On each state change, the observer is
 * removed from the host once the owner is DESTROYED. Otherwise the observer is marked active only
 * while the owner is at least STARTED.
 */
package unnamed;

public final class LifecycleObserverAdapter extends ObserverEntry
implements StateChangeListener {
    public final ObservableData host;
    public final LifecycleHost lifecycleOwner;

    public LifecycleObserverAdapter(ObservableData host, LifecycleHost lifecycleOwner, DataObserver observer) {
        super(host, observer);
        this.host = host;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        LifecycleState currentState = this.lifecycleOwner.getLifecycle().state;
        if (currentState == LifecycleState.DESTROYED) {
            this.host.removeObserver(this.observer);
            return;
        }
        LifecycleState prevState = null;
        // The loop repeats until the state read after activeStateChanged matches the one before
        // it, so a state change made during the callback is applied too. For example, if the owner
        // is STARTED and moves to CREATED inside the call, a second pass runs with false.
        while (prevState != currentState) {
            this.activeStateChanged(this.isAtLeastStarted());
            prevState = currentState;
            currentState = this.lifecycleOwner.getLifecycle().state;
        }
    }

    @Override
    public final void removeObserver() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isObservingOwner(LifecycleHost owner) {
        // This is an identity check against the owner given at construction.
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean isAtLeastStarted() {
        return this.lifecycleOwner.getLifecycle().state.isAtLeast(LifecycleState.STARTED);
    }
}
