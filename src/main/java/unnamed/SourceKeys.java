package unnamed;

/** The key a source entry is kept under: its source's class and identity. */
public final class SourceKeys {
    private SourceKeys() {
    }

    public static String keyFor(Object source) {
        return source == null ? null : source.getClass().getName() + '@' + System.identityHashCode(source);
    }
}
