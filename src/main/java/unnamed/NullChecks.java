package unnamed;

/**
 * Kotlin's Intrinsics.checkNotNull(Object) under another name: a null value throws
 * NullPointerException.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
