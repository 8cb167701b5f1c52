package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * sun.misc.Unsafe as the memory accessors use it. Single bytes are read and written through the
 * int word that holds them; ALIGNED tells whether the platform stores that word big-endian, which
 * decides where the byte sits in it (the Fast forms are the big-endian ones, the Safe forms the
 * little-endian ones).
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean ALIGNED = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static int shift(long offset, boolean bigEndian) {
        int index = (int) (offset & 3);
        return (bigEndian ? 3 - index : index) << 3;
    }

    private static byte getByte(long offset, Object target, boolean bigEndian) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift(offset, bigEndian));
    }

    private static void putByte(Object target, long offset, byte value, boolean bigEndian) {
        int shift = shift(offset, bigEndian);
        int word = UNSAFE.getInt(target, offset & ~3L);
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanFast(long offset, Object target) {
        return getByte(offset, target, true) != 0;
    }

    public static boolean getBooleanSafe(long offset, Object target) {
        return getByte(offset, target, false) != 0;
    }

    public static void putByteFast(Object target, long offset, byte value) {
        putByte(target, offset, value, true);
    }

    public static void putByteSafe(Object target, long offset, byte value) {
        putByte(target, offset, value, false);
    }
}
