/*
 * Vertical case of OrientationHelper for a CarouselLayoutManager. Items run along the y axis, so
 * offsets, margins and edge fixes use top and bottom, while each child's left is the manager's
 * left padding. There is no right-to-left handling: start is always 0 and end is the full height.
 */
package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public VerticalOrientationHelper(CarouselLayoutManager layoutManager) {
        // Orientation code 1, against 0 in the horizontal helper.
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public int getContainerEnd() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int getContainerStartWithPadding() {
        return layoutManager.getPaddingLeft();
    }

    @Override
    public int getContainerSize() {
        return layoutManager.getHeight();
    }

    @Override
    public RectF createBounds(float extraTouchSlop, float extraLayoutSpace, float containerEnd, float containerStart) {
        return new RectF(
            0,
            containerEnd,
            extraLayoutSpace,
            extraTouchSlop - containerEnd);
    }

    @Override
    public float getMarginSum(RecyclerView.LayoutParams lp) {
        return lp.bottomMargin + lp.topMargin;
    }

    @Override
    public void adjustEdges(RectF layoutBounds, RectF boundsRange, RectF bounds) {
        // A range wholly above the bounds floors the layout bottom and moves it one more pixel up,
        // so 10.4 becomes 9, and top is kept no greater than bottom.
        if (boundsRange.bottom <= bounds.top) {
            layoutBounds.bottom = (float) Math.floor(layoutBounds.bottom) - 1f;
            layoutBounds.top = Math.min(layoutBounds.top, layoutBounds.bottom);
        }
        // In the mirror case below the bounds, top is ceiled and moved one more pixel down, so 3.2
        // becomes 5, and bottom never falls below top.
        if (boundsRange.top >= bounds.bottom) {
            layoutBounds.top = (float) Math.ceil(layoutBounds.top) + 1f;
            layoutBounds.bottom = Math.max(layoutBounds.top, layoutBounds.bottom);
        }
    }

    @Override
    public void clampBounds(RectF layoutBounds, RectF boundsRange, RectF bounds) {
        if (boundsRange.top < bounds.top && boundsRange.bottom > bounds.top) {
            final float delta = bounds.top - boundsRange.top;
            layoutBounds.top += delta;
            bounds.top += delta;
        }
        // A range straddling the bottom edge has both bottoms trimmed by the overshoot, never past
        // their tops.
        if (boundsRange.bottom > bounds.bottom && boundsRange.top < bounds.bottom) {
            final float delta = boundsRange.bottom - bounds.bottom;
            layoutBounds.bottom = Math.max(layoutBounds.bottom - delta, layoutBounds.top);
            boundsRange.bottom = Math.max(boundsRange.bottom - delta, boundsRange.top);
        }
    }

    @Override
    public int getEndOffset() {
        return getContainerSize();
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public int getEndPadding() {
        return 0;
    }

    @Override
    public void offsetChild(float offset, float targetChildLeft, Rect tmpFrameRect, View child) {
        // Shift that puts the frame's top plus offset at the target; for example, target 100, top
        // 90 and offset 4 give 6, truncated toward zero by the cast.
        final int newOffset = (int) (targetChildLeft - (tmpFrameRect.top + offset));
        child.offsetTopAndBottom(newOffset);
    }

    @Override
    public void layoutChild(View child, int top, int bottom) {
        // Left is the manager's left padding, and right adds the decorated measured width and both
        // horizontal margins; top and bottom come from the caller.
        final int left = getContainerStartWithPadding();
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int right =
            layoutManager.getDecoratedMeasuredWidth(child)
                + lp.leftMargin
                + lp.rightMargin
                + left;
        layoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }
}
