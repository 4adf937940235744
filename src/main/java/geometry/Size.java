/*
 * Static helpers for a 2D size packed into one long, with width as raw float bits in the high 32
 * bits and height in the low 32 bits; the Size class wraps one such long. One packed value is
 * reserved to mean unspecified: describe prints it by name, while the accessors and tests throw
 * IllegalStateException for it.
 */
package geometry;

import animation.core.SharedUtils;

import kotlin.jvm.JvmInline;

@JvmInline
public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static float getWidth(long v) {
        if (v != 9205357640488583168L) {
            return Float.intBitsToFloat((int) (v >> 32));
        } else {
            throw new IllegalStateException("Size is unspecified");
        }
    }

    public static float getHeight(long v) {
        if (v != 9205357640488583168L) {
            return Float.intBitsToFloat((int) (v & 0xffffffffL));
        } else {
            throw new IllegalStateException("Size is unspecified");
        }
    }

    public static String describe(long itself) {
        return (itself != 9205357640488583168L) ? ("Size(" + SharedUtils.formatFloat(getWidth(itself)) + ", " + SharedUtils.formatFloat(getHeight(itself)) + ')') : "Size.Unspecified";
    }

    public static boolean isEmpty(long v) {
        if (v != 9205357640488583168L) {
            // Any half whose sign bit is set becomes zero, so the size is empty when either
            // dimension is zero, -0.0 or negative. For example, width 3 with height -1 is empty.
            long value = v & ~(((0x8000000080000000L & v) >>> 31) * -1);
            return (value >>> 32) == 0L || (value & 0xffffffffL) == 0L;
        } else {
            throw new IllegalStateException("Size is unspecified");
        }
    }

    public static float getMinDimension(long v) {
        if (v != 9205357640488583168L) {
            // The sign bits are masked off, so this returns the smaller absolute value, e.g. width
            // -3 and height 2 give 2.
            return Math.min(Float.intBitsToFloat((int) (v >> 32 & 0x7FFFFFFFL)), Float.intBitsToFloat((int) (v & 0x7FFFFFFFL)));
        } else {
            throw new IllegalStateException("Size is unspecified");
        }
    }

    public boolean equals(Object other) {
        return other instanceof Size &&
                this.packedValue == ((Size) other).packedValue;
    }

    public int hashCode() {
        long m = this.packedValue;
        return (int) (m ^ (m >>> 32));
    }

    public String toString() {
        return describe(this.packedValue);
    }
}
