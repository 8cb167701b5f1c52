package unnamed;

/** The value a waiting callback holder is resumed with when it only needs to know it is done. */
public final class CompletionSignal {
    public static final CompletionSignal INSTANCE = new CompletionSignal();

    private CompletionSignal() {
    }
}
