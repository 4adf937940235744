/*
 * Provides static threshold bounds of negative and positive infinity for scalars and for 2-, 3-
 * and 4-component vectors, plus a factory for float spring specs. The bounds are built once in the
 * static initializer and shared by all readers.
 */
package animation.core;

public final class VisibilityThresholds {
    public static final FloatThreshold minFloatThreshold;
    public static final FloatThreshold maxFloatThreshold;
    public static final Vector2Threshold maxVector2Threshold;
    public static final Vector2Threshold minVector2Threshold;
    public static final Vector3Threshold minVector3Threshold;
    public static final Vector3Threshold maxVector3Threshold;
    public static final Vector4Threshold minVector4Threshold;
    public static final Vector4Threshold maxVector4Threshold;

    static {
        // Every finite float is greater than negative infinity and less than positive infinity, so
        // these bounds never cut a finite value off.
        minFloatThreshold = new FloatThreshold(Float.NEGATIVE_INFINITY);
        maxFloatThreshold = new FloatThreshold(Float.POSITIVE_INFINITY);
        maxVector2Threshold = new Vector2Threshold(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        minVector2Threshold = new Vector2Threshold(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        minVector3Threshold = new Vector3Threshold(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        maxVector3Threshold = new Vector3Threshold(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        minVector4Threshold = new Vector4Threshold(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        maxVector4Threshold = new Vector4Threshold(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    }

    public static SpringSpec springSpec(float value) {
        // Both floats are boxed to match SpringSpec's generic parameter; the value is passed with
        // floatConverter, the 0.01 threshold and the flag 8.
        Float threshold = Float.valueOf(0.01f);
        return new SpringSpec<>(Float.valueOf(value), VectorConverters.floatConverter, threshold, 8);
    }
}
