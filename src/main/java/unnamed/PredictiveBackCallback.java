/*
 * Converts a back-gesture state into calls to the topmost enabled back callback of a
 * BackDispatcher. kind 0 handles a gesture start. It cancels any callback already in progress,
 * records the newly chosen one, and forwards the start to its owner. Every other kind handles
 * progress, using the callback recorded at start, or the topmost enabled one when none was
 * recorded. Variant 0 owners get the event over the engine's back-gesture channel, on API 34 and
 * up only. Variant 2 owners are fragment managers. Other variants receive nothing. Every call
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.window.BackEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class PredictiveBackCallback extends ArityFunction implements Converter {
    /**
     * Chooses the branch in convert: 0 means the gesture started, and any other value means
     * progress.
     */
    public final int kind;
    public final BackDispatcher dispatcher;

    public PredictiveBackCallback(BackDispatcher backDispatcher, int i) {
        super(1);
        this.kind = i;
        this.dispatcher = backDispatcher;
    }

    @Override // unnamed.Converter
    public final Object convert(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        BackEventFactory factory = BackEventFactory.INSTANCE;
        BackDispatcher backDispatcher = this.dispatcher;
        switch (i) {
            case 0: {
                BackGestureState state = (BackGestureState) obj;
                state.getClass();
                // Topmost enabled callback.
                ListIterator listIterator = backDispatcher.callbacks.listIterator(backDispatcher.callbacks.count());
                Object candidate;
                do {
                    if (!listIterator.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = listIterator.previous();
                } while (!((BackCallback) candidate).enabled);
                BackCallback callback = (BackCallback) candidate;
                // An earlier gesture's callback goes through cancelInProgress before it is
                // replaced, so a new start never overlaps a previous one.
                if (backDispatcher.inProgressCallback != null) {
                    backDispatcher.cancelInProgress();
                }
                // This is assigned even when null, so a later progress event looks the callback up
                // again instead of using a stale one.
                backDispatcher.inProgressCallback = callback;
                if (callback != null) {
                    int variant = callback.variant;
                    if (variant == 0) {
                        FlutterFragmentHost host = (FlutterFragmentHost) callback.owner;
                        // Nothing is sent unless the host reports it is attached for this call
                        // name.
                        if (host.isAttachedFor("startBackGesture")) {
                            FragmentDelegate delegate = host.delegate;
                            // BackEvent exists only from API 34. Below that, Failures.raise is
                            // called instead of building one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                BackEvent backEvent = factory.create(state.touchX, state.touchY, state.progress, state.swipeEdge);
                                delegate.ensureAttached();
                                EngineHandle engine = delegate.engine;
                                if (engine != null) {
                                    ((ChannelInvoker) engine.backGestureChannel.channel).invoke("startBackGesture", NalScanner.backEventToArgs(backEvent), null);
                                } else {
                                    Log.w("FlutterActivityAndFragmentDelegate", "Invoked startBackGesture() before FlutterFragment was attached to an Activity.");
                                }
                            } else {
                                state.getClass();
                                Failures.raise("This method is only supported on API level 34+");
                            }
                        }
                    } else if (variant == 2) {
                        FragmentStackManager manager = (FragmentStackManager) callback.owner;
                        if (FragmentStackManager.isLoggable(3)) {
                            Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + manager);
                        }
                        // Pending work is flushed before the BackStartAction is queued, so that
                        // action is queued behind everything already pending.
                        manager.flushPending();
                        manager.enqueueAction(new BackStartAction(manager), false);
                    } else {
                        state.getClass();
                    }
                }
                return unitValue;
            }
            default: {
                BackGestureState state = (BackGestureState) obj;
                state.getClass();
                // Progress goes to the callback that received the start. It does not go to
                // whichever callback is topmost now.
                BackCallback callback = backDispatcher.inProgressCallback;
                if (callback == null) {
                    // Topmost enabled callback.
                    ListIterator listIterator = backDispatcher.callbacks.listIterator(backDispatcher.callbacks.count());
                    Object candidate;
                    do {
                        if (!listIterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = listIterator.previous();
                    } while (!((BackCallback) candidate).enabled);
                    callback = (BackCallback) candidate;
                }
                if (callback != null) {
                    int variant = callback.variant;
                    if (variant == 0) {
                        FlutterFragmentHost host = (FlutterFragmentHost) callback.owner;
                        if (host.isAttachedFor("updateBackGestureProgress")) {
                            FragmentDelegate delegate = host.delegate;
                            // As with the start, API levels below 34 reach Failures.raise instead
                            // of building a BackEvent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                BackEvent backEvent = factory.create(state.touchX, state.touchY, state.progress, state.swipeEdge);
                                delegate.ensureAttached();
                                EngineHandle engine = delegate.engine;
                                if (engine != null) {
                                    ((ChannelInvoker) engine.backGestureChannel.channel).invoke("updateBackGestureProgress", NalScanner.backEventToArgs(backEvent), null);
                                } else {
                                    Log.w("FlutterActivityAndFragmentDelegate", "Invoked updateBackGestureProgress() before FlutterFragment was attached to an Activity.");
                                }
                            } else {
                                state.getClass();
                                Failures.raise("This method is only supported on API level 34+");
                            }
                        }
                    } else if (variant == 2) {
                        FragmentStackManager manager = (FragmentStackManager) callback.owner;
                        if (FragmentStackManager.isLoggable(2)) {
                            Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager " + manager);
                        }
                        // Progress is delivered only while the manager has a pending back record.
                        // Without one, this branch does nothing.
                        if (manager.pendingBackRecord != null) {
                            // The controllers come from the single pending record, with 0 and 1 as
                            // the range arguments.
                            for (EffectsController controller : (HashSet<EffectsController>) manager.collectControllers(
                                    new ArrayList<>(Collections.singletonList(manager.pendingBackRecord)), 0, 1)) {
                                controller.getClass();
                                state.getClass();
                                if (FragmentStackManager.isLoggable(2)) {
                                    Log.v("FragmentManager", "SpecialEffectsController: Processing Progress " + state.progress);
                                }
                                // Effects from all operations of this controller are collected,
                                // passed through CollectionUtils.toSet and toList, and each one
                                // then gets onProgress with the gesture state and the controller's
                                // container.
                                ArrayList arrayList = new ArrayList();
                                Iterator it = controller.operations.iterator();
                                while (it.hasNext()) {
                                    CollectionUtils.addAll(((PendingOperation) it.next()).effects, arrayList);
                                }
                                List effects = CollectionUtils.toList(CollectionUtils.toSet(arrayList));
                                int size = effects.size();
                                for (int i4 = 0; i4 < size; i4++) {
                                    ((Effect) effects.get(i4)).onProgress(state, controller.container);
                                }
                            }
                            Iterator it2 = manager.backStackListeners.iterator();
                            if (it2.hasNext()) {
                                throw CommonUtils.nextClassCastException(it2);
                            }
                        }
                    } else {
                        state.getClass();
                    }
                }
                return unitValue;
            }
        }
    }
}
