package unnamed;

/**
 * Common base of CloseableBase and FlaggedBase. SHARED_INSTANCE is the shared instance that
 * subclasses read when they initialize, so it is set before any of them can load.
 */
public abstract class SafeBase {
    public static final Object SHARED_INSTANCE = new Object();
}
