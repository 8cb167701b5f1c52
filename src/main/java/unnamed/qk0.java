package unnamed;

/** Kotlin's EmptyCoroutineContext (obfuscated name): the context with no elements. */
public final class qk0 implements Dispatchers {
    public static final qk0 X = new qk0();

    private qk0() {
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
