/*
 * Static arithmetic on a 2D offset packed into one long, with x as raw float bits in the high 32
 * bits and y in the low 32 bits; the Offset class wraps such a long for equals, hashCode and
 * toString. Each operation unpacks both halves, computes each component in float, and packs the
 * result again.
 */
package geometry;

import animation.core.SharedUtils;


import kotlin.jvm.JvmInline;

@JvmInline
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    /**
     * If bit 1 of mask is set, x is a's x; otherwise x becomes 0. If bit 2 is set, y is a's y;
     * otherwise the given y is used. Example: mask 2 gives (0, a's y).
     */
    public static long copy(long a, float y, int mask) {
        float x = (mask & 1) != 0 ? getX(a) : 0.0f;
        float newY = ((mask & 2) != 0) ? getY(a) : y;
        // Masking y's bits with 0xffffffffL stops a negative y from sign-extending into the x
        // half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static long times(long a, float b) {
        return (((((long) Float.floatToRawIntBits(getX(a) * b))) << 32) | (Float.floatToRawIntBits(getY(a) * b) & 0xffffffffL));
    }

    /**
     * Dividing by 0 does not throw; float rules produce infinity or NaN in each half.
     */
    public static long divide(long a, float b) {
        return (((long) Float.floatToRawIntBits(getX(a) / b)) << 32) | Float.floatToRawIntBits(getY(a) / b) & 0xffffffffL;
    }

    public static long plus(long a, long b) {
        return (((long) Float.floatToRawIntBits(getX(a) + getX(b))) << 32) | Float.floatToRawIntBits(getY(a) + getY(b)) & 0xffffffffL;
    }

    public static long minus(long a, long b) {
        return (((long) Float.floatToRawIntBits(getX(a) - getX(b))) << 32) | Float.floatToRawIntBits(getY(a) - getY(b)) & 0xffffffffL;
    }

    /**
     * Euclidean length, e.g. (3, 4) gives 5.
     */
    public static float getDistance(long a) {
        return ((float) Math.sqrt((getX(a) * getX(a)) + (getY(a) * getY(a))));
    }

    /**
     * XORs the high and low halves, the same mix Long.hashCode uses, so equal packed values always
     * hash alike.
     */
    public static int packedHash(long v) {
        return (int) (v ^ (v >>> 32));
    }
    public static float getX(long v) {
        return Float.intBitsToFloat((int) (v >>> 32));
    }
    public static float getY(long v) {
        return Float.intBitsToFloat((int) (v & 0xffffffffL));
    }
    public static String describe(long itself) {
        // Specified unless both halves are the NaN that Offset.Unspecified packs.
        return (itself & 0x7fffffff7fffffffL) != 0x7fc000007fc00000L ? ("Offset(" + SharedUtils.formatFloat(getX(itself)) + ", " + SharedUtils.formatFloat(getY(itself)) + ')') : "Offset.Unspecified";
    }

    /**
     * Clears both sign bits so the sign has no effect, then tests both halves at once with a
     * single word-wide bit expression instead of unpacking the floats.
     */
    public static boolean isFinite(long v) {
        long value = v & 0x7fffffff7fffffffL;
        return (~value & value - 9187343237679939584L & 0x8000000080000000L) == -9223372034707292160L;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 are unequal while identical NaN bit patterns are equal.
     */
    public boolean equals(Object other) {
        return other instanceof Offset &&
                this.packedValue == (((Offset) other).packedValue);
    }

    public int hashCode() {
        return packedHash(this.packedValue);
    }

    public String toString() {
        return describe(this.packedValue);
    }
}
