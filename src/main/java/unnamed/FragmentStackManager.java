package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * androidx's FragmentManager as its predictive back handling uses it: queued actions, the back
 * stack, the record a back gesture previews, and the effects controllers those records touch.
 */
public final class FragmentStackManager {
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList backStack = new ArrayList();
    public final ArrayList backStackListeners = new ArrayList();
    public BackStackRecord pendingBackRecord;

    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Queues an action; it runs at the next flushPending. Nothing here saves state to lose. */
    public void enqueueAction(Runnable action, boolean allowStateLoss) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    /** Runs the queued actions in order, including ones they queue. */
    public void flushPending() {
        while (true) {
            Runnable action;
            synchronized (pendingActions) {
                if (pendingActions.isEmpty()) {
                    return;
                }
                action = (Runnable) pendingActions.remove(0);
            }
            action.run();
        }
    }

    /** The controllers of the records from start up to end, each once. */
    public HashSet collectControllers(ArrayList records, int start, int end) {
        HashSet controllers = new HashSet();
        for (int i = start; i < end; i++) {
            controllers.addAll(((BackStackRecord) records.get(i)).controllers);
        }
        return controllers;
    }
}
