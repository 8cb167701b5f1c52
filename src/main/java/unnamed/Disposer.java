package unnamed;

/** Disposes a value that may be absent. */
public final class Disposer {
    private Disposer() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
