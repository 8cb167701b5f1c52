package unnamed;

/** A fragment's running exit transition; holder refers to the host that waits for its end. */
public final class TransitionTask {
    public final ObjectRef holder;

    public TransitionTask(ObjectRef holder) {
        this.holder = holder;
    }
}
