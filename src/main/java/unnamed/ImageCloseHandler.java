/*
 * Completion listener whose action is picked by kind. Kind 0 reaches an ItemProcessor through a
 * weak reference and queues work on its executor. Any other kind gives back one pending slot on a
 * SafeCloseImageReader, closes the reader once a close was requested and none are pending, then
 * forwards the image to the reader's closed listener.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ImageCloseHandler implements CompletionListener {
    public final int kind;
    public final Object target;

    public ImageCloseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(ImageProxy task) throws Exception {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Once the owner has been garbage collected, get returns null and the completion
                // is ignored.
                ItemProcessor owner = (ItemProcessor) ((OwnerReference) target).ownerRef.get();
                if (owner != null) {
                    owner.executor.execute(new RunnableTask(2, owner));
                    return;
                }
                return;
            default:
                SafeCloseImageReader releasable = (SafeCloseImageReader) target;
                CompletionListener closedListener = null;
                // The decrement and the close check share the lock, so the reader closes only once
                // pendingCount reaches 0 after a close request.
                synchronized (releasable.lock) {
                    releasable.pendingCount--;
                    if (releasable.closeRequested && releasable.pendingCount == 0) {
                        releasable.close();
                    }
                    CompletionListener listener = releasable.closedListener;
                    if (listener != null) {
                        closedListener = listener;
                    }
                }
                // The listener is read under the lock but called after leaving it, so listener
                // code never runs while the lock is held.
                if (closedListener != null) {
                    closedListener.onResult(task);
                    return;
                }
                return;
        }
    }
}
