/*
 * Holds a start and end value and a static helper, inverseLerp, that returns one minus the value's
 * fraction of the way from lowerBound to upperBound.
 */
package app.carousel;

public abstract class ProgressRange {
    public float startValue;
    public float endValue;

    public static float inverseLerp(float value, float upperBound, float lowerBound) {
        float totalRange = upperBound - lowerBound;
        float valueFromStart = value - lowerBound;
        float ratio = valueFromStart / totalRange;
        // For example, value 25, upper 100 and lower 0 give a ratio of 0.25 and return 0.75; equal
        // bounds divide by zero and give an infinite or NaN result.
        return 1f - ratio;
    }
}
