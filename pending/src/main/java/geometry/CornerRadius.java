/*
 * Static helpers for a corner radius packed into one long, with the x radius in the high 32 bits
 * and the y radius in the low 32 bits, each stored as raw float bits.
 */
package geometry;

import animation.core.SharedUtils;

import markers.PackedValue;

import util.FloatPacking;

@PackedValue
public final class CornerRadius {

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static float getX(long v) {
        return Float.intBitsToFloat((int) (v >> 32));
    }

    public static float getY(long v) {
        return Float.intBitsToFloat((int) (v & 0xffffffffL));
    }

    /**
     * Equal halves print as circular with a single value; otherwise the radius prints as
     * elliptical with both values.
     */
    public static String describe(long itself) {
        return ((getX(itself) == getY(itself))) ? ("CornerRadius.circular(" + SharedUtils.formatFloat(getX(itself)) + ')') : ("CornerRadius.elliptical(" + SharedUtils.formatFloat(getX(itself)) + ", " + SharedUtils.formatFloat(getY(itself)) + ')');
    }

    public static final long zero = FloatPacking.packFloats(0.0f, 0.0f);
    public static final int zeroIndex = 0;
}
