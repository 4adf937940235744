package app.ui.density;

/**
 * Dp values as their raw floats, for Java (Compose's Dp equality and text are not callable from Java).
 */
public final class DpUtils {
    private DpUtils() {
    }

    /** As Dp's equals: the floats compare equal. */
    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** As Dp's toString: "Dp.Unspecified" for NaN, else "12.0.dp". */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
