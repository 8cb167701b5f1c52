package unnamed;

/**
 * androidx's FragmentManager.PrepareBackStackState: when a back gesture starts, the top of the back
 * stack becomes the record that the gesture previews.
 */
public final class BackStartAction implements Runnable {
    public final FragmentStackManager manager;

    public BackStartAction(FragmentStackManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int size = manager.backStack.size();
        manager.pendingBackRecord = size == 0 ? null : (BackStackRecord) manager.backStack.get(size - 1);
    }
}
