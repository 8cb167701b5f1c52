package unnamed;

/**
 * androidx's OnBackPressedDispatcher: the back callbacks, of which the topmost enabled one gets a
 * gesture, and the callback that a gesture in progress went to.
 */
public final class BackDispatcher {
    public final BackCallbackDeque callbacks = new BackCallbackDeque();
    public BackCallback inProgressCallback;

    /**
     * The gesture in progress ends without going back: its callback stops getting its steps, and its
     * owner is told. A Flutter fragment (variant 0) tells Dart; a FragmentManager (variant 2) drops
     * the record the gesture previewed.
     */
    public void cancelInProgress() {
        BackCallback callback = inProgressCallback;
        inProgressCallback = null;
        if (callback == null) {
            return;
        }
        if (callback.variant == 0) {
            FlutterFragmentHost host = (FlutterFragmentHost) callback.owner;
            if (host.isAttachedFor("cancelBackGesture")) {
                host.delegate.ensureAttached();
                EngineHandle engine = host.delegate.engine;
                if (engine != null) {
                    engine.backGestureChannel.channel.invoke("cancelBackGesture", null, null);
                }
            }
        } else if (callback.variant == 2) {
            ((FragmentStackManager) callback.owner).pendingBackRecord = null;
        }
    }
}
