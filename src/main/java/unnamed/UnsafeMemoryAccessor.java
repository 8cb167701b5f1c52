/*
 * Memory accessor over sun.misc.Unsafe that reads and writes booleans and bytes through
 * UnsafeAccess. Doubles and floats become their raw bit patterns on top of the inherited long and
 * int accessors. UnsafeAccess.ALIGNED picks the fast or the safe byte path on each call. In every
 * method here both switch branches do the same thing, so variant does not change behavior in this
 * class.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends RawMemoryAccessor {

    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
      super(unsafe);
      this.variant = variant;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
      switch (variant) {
        case 0:
          return UnsafeAccess.ALIGNED
              ? UnsafeAccess.getBooleanFast(offset, target)
              : UnsafeAccess.getBooleanSafe(offset, target);
        default:
          return UnsafeAccess.ALIGNED
              ? UnsafeAccess.getBooleanFast(offset, target)
              : UnsafeAccess.getBooleanSafe(offset, target);
      }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
      switch (variant) {
        case 0:
          if (UnsafeAccess.ALIGNED) {
            UnsafeAccess.putByteFast(target, offset, (byte) (value ? 1 : 0));
          } else {
            UnsafeAccess.putByteSafe(target, offset, (byte) (value ? 1 : 0));
          }
          return;
        default:
          if (UnsafeAccess.ALIGNED) {
            UnsafeAccess.putByteFast(target, offset, (byte) (value ? 1 : 0));
          } else {
            UnsafeAccess.putByteSafe(target, offset, (byte) (value ? 1 : 0));
          }
          return;
      }
    }

    @Override
    public final double getDouble(long offset, Object target) {
      switch (variant) {
        case 0:
          return Double.longBitsToDouble(getLong(offset, target));
        default:
          return Double.longBitsToDouble(getLong(offset, target));
      }
    }

    @Override
    public final float getFloat(long offset, Object target) {
      switch (variant) {
        case 0:
          return Float.intBitsToFloat(getInt(offset, target));
        default:
          return Float.intBitsToFloat(getInt(offset, target));
      }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
      switch (variant) {
        case 0:
          putLong(target, offset, Double.doubleToLongBits(value));
          return;
        default:
          putLong(target, offset, Double.doubleToLongBits(value));
          return;
      }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
      switch (variant) {
        case 0:
          putInt(Float.floatToIntBits(value), offset, target);
          return;
        default:
          putInt(Float.floatToIntBits(value), offset, target);
          return;
      }
    }

    @Override
    public final boolean isUnalignedAccessSupported() {
      switch (variant) {
        case 0:
          return false;
        default:
          return false;
      }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
      switch (variant) {
        case 0:
          if (UnsafeAccess.ALIGNED) {
            UnsafeAccess.putByteFast(target, offset, value);
          } else {
            UnsafeAccess.putByteSafe(target, offset, value);
          }
          return;
        default:
          if (UnsafeAccess.ALIGNED) {
            UnsafeAccess.putByteFast(target, offset, value);
          } else {
            UnsafeAccess.putByteSafe(target, offset, value);
          }
          return;
      }
    }
  }
