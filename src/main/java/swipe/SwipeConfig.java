/*
 * Static swipe tuning values, derived once when the class loads.
 */
package swipe;

import analytics.DimensionUtils;

public final class SwipeConfig {
    public static int maxSwipeCount = 3;

    public static final float swipeThreshold = -DimensionUtils.dpToPx(7);
    /**
     * Computed once, so later changes to maxSwipeCount do not update it. If dpToPx(7) gives 7, the
     * threshold of -7 yields (3+1)*-7 = -28 here and a swipeRange of 14.
     */
    public static final int maxSwipeDistance = (int) ((SwipeConfig.maxSwipeCount + 1) * SwipeConfig.swipeThreshold);
    public static final int swipeRange = (int) Math.abs(SwipeConfig.swipeThreshold) * 2;
    public static int swipeSpeed = 50;
}
