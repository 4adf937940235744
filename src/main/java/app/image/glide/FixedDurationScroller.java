/*
 * Smooth scroller that times the scroll to a found target at about durationMs (300 ms) whatever
 * the distance, and snaps the target to the start. The distance must be recorded by
 * calculateDtToFit before the time is requested.
 */
package app.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedDurationScroller extends LinearSmoothScroller {
    public final DisplayMetrics displayMetrics;
    public final int durationMs;
    public int lastDtToFit;

    public FixedDurationScroller(Context context) {
        super(context);
        this.durationMs = 300;
        DisplayMetrics displayMetrics = null;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                displayMetrics = resources.getDisplayMetrics();
            }
        }
        this.displayMetrics = displayMetrics;
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int dt = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        this.lastDtToFit = dt;
        return dt;
    }

    // Spreads the fixed duration over the whole scroll distance
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int abs = Math.abs(this.lastDtToFit);
        // This stays 0 until a target has been measured, so the library's default speed applies
        // until then.
        if (abs > 0) {
            return (float) this.durationMs / abs;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // With lastDtToFit -600 the speed is 0.5 ms per pixel, so dx 600 gives ceil(300.0) = 300
        // ms and dx 120 gives 60 ms.
        return (int) Math.ceil(Math.abs((double) dx) * calculateSpeedPerPixel(this.displayMetrics));
    }

    @Override
    public final int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START, so the target's start edge lines up with the
        // parent's start.
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
