package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles the orientation-specific measurements and layout of carousel items.
 */
public abstract class OrientationHelper {
    /**
     * 0 for the horizontal helper and 1 for the vertical one.
     */
    public final int orientation;

    public OrientationHelper(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Offset where laying out begins along the scroll axis. Subclasses may return the container
     * end here.
     */
    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getEndPadding();

    /**
     * Shifts the child by the gap between setStartOffset and its current leading edge plus the
     * extra space.
     */
    public abstract void offsetChild(
        float extraSpaceBeforeAdjustment, float setStartOffset, Rect adjustedBounds, View child);

    /**
     * The two ints are the child's span along the scroll axis. The horizontal helper reads them as
     * left and right.
     */
    public abstract void layoutChild(View child, int top, int bottom);

    /** Returns the end boundary of the container. */
    public abstract int getContainerEnd();

    /** Returns the start padding used when laying out children. */
    public abstract int getContainerStartWithPadding();

    /** Returns the size of the container. */
    public abstract int getContainerSize();

    /** Returns the sum of the {@code LayoutParams} margins along one axis. */
    public abstract float getMarginSum(RecyclerView.LayoutParams lp);

    /** Creates the {@code RectF} bounds from the given dimensions. */
    public abstract RectF createBounds(
        float extraTouchSlop, float extraLayoutSpace, float containerEnd, float containerStart);

    /**
     * Moves the layout bounds one pixel past the edge of the bounds when the range lies fully
     * beyond that edge.
     */
    public abstract void adjustEdges(RectF layoutBounds, RectF boundsRange, RectF bounds);

    /** Clamps the layout bounds where the range crosses an edge of the bounds. */
    public abstract void clampBounds(RectF layoutBounds, RectF boundsRange, RectF bounds);
}
