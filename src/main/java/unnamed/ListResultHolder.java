package unnamed;

/** Holds the callback that a list-producing call answers on (TaskRunnable kind 0 posts the answer). */
public final class ListResultHolder {
    public final ListCallback callback;

    public ListResultHolder(ListCallback callback) {
        this.callback = callback;
    }
}
