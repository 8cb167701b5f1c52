package unnamed;

import java.util.Iterator;

/**
 * A value that observers follow while their lifecycle is at least started: each new value goes
 * to every active observer, and an observer that becomes active gets the latest value it missed.
 */
public class ObservableData {
    public static final Object NOT_SET = new Object();
    public final LinkedEntryMap observers = new LinkedEntryMap();
    public int activeCount;
    public volatile Object data = NOT_SET;
    public int version = -1;
    private boolean dispatching;
    private boolean invalidated;

    public void removeObserver(DataObserver observer) {
        ObserverEntry removed = (ObserverEntry) observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.removeObserver();
        removed.activeStateChanged(false);
    }

    private void considerNotify(ObserverEntry entry) {
        if (!entry.active) {
            return;
        }
        // The lifecycle may have moved without the entry hearing of it yet.
        if (!entry.isAtLeastStarted()) {
            entry.activeStateChanged(false);
            return;
        }
        if (entry.lastVersion >= version) {
            return;
        }
        entry.lastVersion = version;
        entry.observer.onChanged(data);
    }

    /** Sends the value to initiator, or to every observer when initiator is null. */
    public void dispatchingValue(ObserverEntry initiator) {
        if (dispatching) {
            invalidated = true;
            return;
        }
        dispatching = true;
        do {
            invalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (Iterator it = observers.iteratorWithAdditions(); it.hasNext(); ) {
                    considerNotify((ObserverEntry) ((LinkedEntry) it.next()).value);
                    if (invalidated) {
                        break;
                    }
                }
            }
        } while (invalidated);
        dispatching = false;
    }
}
