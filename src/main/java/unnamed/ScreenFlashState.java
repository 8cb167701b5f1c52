package unnamed;

/** CameraX's ScreenFlashWrapper: the listener waiting for the screen flash to be applied. */
public final class ScreenFlashState {
    public final Object lock = new Object();
    public Runnable pendingListener;

    // Tells the waiting listener, once, that the flash is applied.
    public void complete() {
        synchronized (lock) {
            if (pendingListener != null) {
                pendingListener.run();
                pendingListener = null;
            }
        }
    }
}
