package unnamed;

/** A runnable whose kind picks its job. 13: a snapshot could not be posted to the GL thread. */
public final class IndexedHandler implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((FutureCompleter) target).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            default:
                throw new IllegalStateException("No handler of kind " + kind);
        }
    }
}
