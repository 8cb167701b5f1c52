package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A host's lifecycle: its current state and its observers. When the state moves, each observer is
 * walked to it one event at a time (ON_CREATE, ON_START... up; ON_PAUSE, ON_STOP... down).
 */
public final class EventRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final WeakReference<LifecycleHost> owner;
    private final LinkedHashMap<StateChangeListener, LifecycleState> observers = new LinkedHashMap<>();
    private boolean syncing;
    private boolean changedWhileSyncing;

    public EventRegistry(LifecycleHost owner) {
        this.owner = new WeakReference<>(owner);
    }

    public void removeObserver(StateChangeListener observer) {
        observers.remove(observer);
    }

    public void handleEvent(LifecycleEvent event) {
        moveTo(event.targetState());
    }

    public void moveTo(LifecycleState next) {
        if (state == next) {
            return;
        }
        if (state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event up from DESTROYED");
        }
        state = next;
        sync();
    }

    private void sync() {
        LifecycleHost host = owner.get();
        if (host == null) {
            return;
        }
        // An observer that changes the state from its callback only marks the walk to go again.
        if (syncing) {
            changedWhileSyncing = true;
            return;
        }
        syncing = true;
        try {
            do {
                changedWhileSyncing = false;
                for (StateChangeListener observer : new ArrayList<>(observers.keySet())) {
                    LifecycleState current;
                    while ((current = observers.get(observer)) != null && current != state) {
                        LifecycleEvent event = current.compareTo(state) < 0
                                ? LifecycleEvent.upFrom(current) : LifecycleEvent.downFrom(current);
                        if (event == null) {
                            // INITIALIZED and DESTROYED are entered without an event.
                            observers.put(observer, state);
                            break;
                        }
                        observers.put(observer, event.targetState());
                        observer.onStateChanged(host, event);
                    }
                }
            } while (changedWhileSyncing);
        } finally {
            syncing = false;
        }
    }
}
