package unnamed;

/**
 * Which Unsafe operations this runtime offers: HAS_UNSAFE_ARRAY_OPERATIONS for arrays,
 * HAS_UNSAFE_BYTEBUFFER_OPERATIONS for direct buffers. Both need Unsafe itself.
 */
public final class UnsafeFeatures {
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = UnsafeAccess.UNSAFE != null && hasMethod("arrayBaseOffset", Class.class);
    public static final boolean HAS_UNSAFE_BYTEBUFFER_OPERATIONS = UnsafeAccess.UNSAFE != null && hasMethod("getLong", long.class);

    private static boolean hasMethod(String name, Class<?>... parameters) {
        try {
            UnsafeAccess.UNSAFE.getClass().getMethod(name, parameters);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
