/*
 * Reads and writes primitive fields at raw offsets through sun.misc.Unsafe. Byte and boolean
 * access goes through UnsafeMemoryUtil, which chooses between its Direct and Safe methods from the
 * unsafeAvailable flag on each call. Float and double values travel as their raw int and long bits
 * through the inherited unsafe. The kind field is stored, but every switch branch is identical, so
 * kind does not change any result here.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessorVariant extends MemoryAccessor {
    
    public final int kind;

    public UnsafeAccessorVariant(Unsafe unsafe, int kind) {
        super(unsafe, 4);
        this.kind = kind;
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        switch (kind) {
            case 0:
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    UnsafeMemoryUtil.putByteDirect(obj, offset, value);
                } else {
                    UnsafeMemoryUtil.putByteSafe(obj, offset, value);
                }
                break;
            default:
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    UnsafeMemoryUtil.putByteDirect(obj, offset, value);
                } else {
                    UnsafeMemoryUtil.putByteSafe(obj, offset, value);
                }
                break;
        }
    }

    /**
     * The argument order is offset first, then object, which is the reverse of the put methods.
     */
    @Override
    public final boolean getBoolean(long offset, Object obj) {
        switch (kind) {
            case 0:
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    return UnsafeMemoryUtil.getBooleanDirect(offset, obj);
                }
                return UnsafeMemoryUtil.getBooleanSafe(offset, obj);
            default:
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    return UnsafeMemoryUtil.getBooleanDirect(offset, obj);
                }
                return UnsafeMemoryUtil.getBooleanSafe(offset, obj);
        }
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        byte b;
        switch (kind) {
            case 0:
                // A boolean is stored as one byte: 1 for true and 0 for false.
                b = (byte) ((!value) ? 0 : 1);
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    UnsafeMemoryUtil.putByteDirect(obj, offset, b);
                } else {
                    UnsafeMemoryUtil.putByteSafe(obj, offset, b);
                }
                break;
            default:
                b = (byte) ((!value) ? 0 : 1);
                if (UnsafeMemoryUtil.unsafeAvailable) {
                    UnsafeMemoryUtil.putByteDirect(obj, offset, b);
                } else {
                    UnsafeMemoryUtil.putByteSafe(obj, offset, b);
                }
                break;
        }
    }

    @Override
    public final float getFloat(long offset, Object obj) {
        switch (kind) {
            case 0:
                // The four bytes are read as an int and reinterpreted, so 0x3F800000 comes back as
                // 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        switch (kind) {
            case 0:
                // floatToIntBits folds every NaN into one canonical pattern, so a put followed by
                // a get does not preserve a NaN payload.
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
                break;
            default:
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
                break;
        }
    }

    @Override
    public final double getDouble(long offset, Object obj) {
        switch (kind) {
            case 0:
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        switch (kind) {
            case 0: {
                // The same bit transfer uses eight bytes for doubles: 1.0 is written as
                // 0x3FF0000000000000, and NaNs are made canonical in the same way.
                long j = Double.doubleToLongBits(value);
                unsafe.putLong(obj, offset, j);
                break;
            }
            default: {
                long j = Double.doubleToLongBits(value);
                unsafe.putLong(obj, offset, j);
                break;
            }
        }
    }
}
