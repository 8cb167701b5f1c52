package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array slots by raw offset. Word access goes straight to Unsafe;
 * subclasses say how the narrower and floating-point kinds are done on their platform.
 */
public abstract class RawMemoryAccessor {
    public final Unsafe unsafe;

    public RawMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    public final void putInt(int value, long offset, Object target) {
        unsafe.putInt(target, offset, value);
    }

    public final long getLong(long offset, Object target) {
        return unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract boolean isUnalignedAccessSupported();

    public abstract void putByte(Object target, long offset, byte value);
}
