package unnamed;

/** A fragment's running exit transition; holder refers to the host that waits for its end. */
public final class TransitionTask {
    public final ValueHolder2 holder;

    public TransitionTask(ValueHolder2 holder) {
        this.holder = holder;
    }
}
