/*
 * Horizontal case of OrientationHelper for a CarouselLayoutManager. Items run along the x axis, so
 * offsets, margins and edge fixes use left and right, while each child's top comes from the
 * manager's top padding. Start and end offsets swap under a right-to-left layout direction. Every
 * size is read from the manager on each call.
 */
package app.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public HorizontalOrientationHelper(CarouselLayoutManager layoutManager) {
        // Orientation code 0, against 1 in the vertical helper.
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public int getContainerEnd() {
        return layoutManager.getWidth();
    }

    @Override
    public int getContainerStartWithPadding() {
        return 0;
    }

    @Override
    public int getContainerSize() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public RectF createBounds(float extraTouchSlop, float extraLayoutSpace, float containerEnd, float containerStart) {
        return new RectF(
            containerStart,
            0,
            extraLayoutSpace - containerStart,
            extraTouchSlop);
    }

    @Override
    public float getMarginSum(RecyclerView.LayoutParams lp) {
        return lp.leftMargin + lp.rightMargin;
    }

    @Override
    public void adjustEdges(RectF layoutBounds, RectF boundsRange, RectF bounds) {
        // When the whole range lies left of the bounds, the layout's right edge is floored and
        // moved one more pixel left, so 10.4 becomes 9, and left is pulled back so it never passes
        // right.
        if (boundsRange.right <= bounds.left) {
            layoutBounds.right = (float) Math.floor(layoutBounds.right) - 1f;
            layoutBounds.left = Math.min(layoutBounds.left, layoutBounds.right);
        }
        // In the mirror case, a range wholly right of the bounds ceils left and adds a pixel, so
        // 3.2 becomes 5, and right never falls below left.
        if (boundsRange.left >= bounds.right) {
            layoutBounds.left = (float) Math.ceil(layoutBounds.left) + 1f;
            layoutBounds.right = Math.max(layoutBounds.left, layoutBounds.right);
        }
    }

    @Override
    public void clampBounds(RectF layoutBounds, RectF boundsRange, RectF bounds) {
        // Only a range that straddles the left edge is shifted: with range left -20 and bounds
        // left 0, both lefts move right by 20.
        if (boundsRange.left < bounds.left && boundsRange.right > bounds.left) {
            final float delta = bounds.left - boundsRange.left;
            layoutBounds.left += delta;
            boundsRange.left += delta;
        }
        // A range straddling the right edge has both right sides trimmed by the overshoot, but
        // never below their own left sides.
        if (boundsRange.right > bounds.right && boundsRange.left < bounds.right) {
            final float delta = boundsRange.right - bounds.right;
            layoutBounds.right = Math.max(layoutBounds.right - delta, layoutBounds.left);
            boundsRange.right = Math.max(boundsRange.right - delta, boundsRange.left);
        }
    }

    @Override
    public int getEndOffset() {
        // When the layout is right-to-left, start and end swap: start is the container end and end is 0.
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0 : getContainerEnd();
    }

    @Override
    public int getStartOffset() {
        // Mirrors getEndOffset: the container end in right-to-left layouts, otherwise 0.
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? getContainerEnd() : 0;
    }

    @Override
    public int getEndPadding() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public void offsetChild(float offset, float targetChildLeft, Rect tmpFrameRect, View child) {
        // Shift that puts the frame's left plus offset at the target; for example, target 100,
        // frame left 90 and offset 4 give 6, and the int cast truncates toward zero.
        final int newOffset = (int) (targetChildLeft - (tmpFrameRect.left + offset));
        child.offsetLeftAndRight(newOffset);
    }

    @Override
    public void layoutChild(View child, int left, int right) {
        // The child's top is the manager's top padding, and its bottom adds the vertical margins
        // and the decorated measured height; left and right come from the caller.
        final int top = getEndPadding();
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int bottom =
            top
                + lp.topMargin
                + layoutManager.getDecoratedMeasuredHeight(child)
                + lp.bottomMargin;
        layoutManager.layoutDecoratedWithMargins(child, left, top, right, bottom);
    }
}
