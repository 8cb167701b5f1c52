package unnamed;

/**
 * Which Unsafe operations this runtime offers: e for arrays, d for direct buffers. Both need
 * Unsafe itself.
 */
public final class UnsafeFeatures {
    public static final boolean e = UnsafeAccess.UNSAFE != null && hasMethod("arrayBaseOffset", Class.class);
    public static final boolean d = UnsafeAccess.UNSAFE != null && hasMethod("getLong", long.class);

    private static boolean hasMethod(String name, Class<?>... parameters) {
        try {
            UnsafeAccess.UNSAFE.getClass().getMethod(name, parameters);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
