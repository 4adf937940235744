/*
 * Immutable float rectangle given by its left, top, right and bottom edges; every transforming
 * method returns a new Rect2 and leaves this one unchanged. Point tests read coordinates from a
 * packed Offset, while center and size are returned packed through CommonHelper.packFloats.
 */
package geometry;


import app.helpers.CommonHelper;

import animation.core.SharedUtils;


public final class Rect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Half-open: the left and top edges are inside, the right and bottom edges are not. For (0, 0,
     * 10, 10), the point (0, 0) is contained but (10, 5) is not.
     */
    public final boolean contains(long offset) {

        return Offset.getX(offset) >= this.left && Offset.getX(offset) < this.right && Offset.getY(offset) >= this.top && Offset.getY(offset) < this.bottom;
    }

    /**
     * Disjoint rectangles give an inverted result: (0, 0, 5, 5) with (10, 10, 20, 20) gives (10,
     * 10, 5, 5), which isEmpty reports as empty.
     */
    public final Rect2 intersect(Rect2 other) {
        return new Rect2(
                Math.max(this.left, other.left),
                Math.max(this.top, other.top),
                Math.min(this.right, other.right),
                Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * Strict test: rectangles that only share an edge, such as (0, 0, 5, 5) and (5, 0, 10, 5), do
     * not overlap.
     */
    public final boolean overlaps(Rect2 other) {
        return !(this.right <= other.left) && !(other.right <= this.left) && !(this.bottom <= other.top) && !(other.bottom <= this.top);
    }

    public final Rect2 translate(float translateX, float translateY) {
        return new Rect2(this.left + translateX, this.top + translateY, this.right + translateX, this.bottom + translateY);
    }

    /**
     * Midpoint on each axis, e.g. left 2 and right 6 give x 4.
     */
    public final long getCenter() {
        float cx = (this.right - this.left) / 2.0f + this.left;
        float cy = (this.bottom - this.top) / 2.0f + this.top;
        return CommonHelper.packFloats(cx, cy);
    }

    /**
     * Width and height; an inverted rectangle gives negative values.
     */
    public final long getSize() {
        return CommonHelper.packFloats(this.right - this.left, this.bottom - this.top);
    }

    public final Rect2 translateByOffset(long offset) {
        return new Rect2(this.left + Offset.getX(offset), this.top + Offset.getY(offset), this.right + Offset.getX(offset), this.bottom + Offset.getY(offset));
    }

    /**
     * Built from floatToIntBits to match equals, which uses Float.compare, so NaN edges match each
     * other and 0.0 differs from -0.0 in both methods.
     */
    public int hashCode() {
        int result = Float.floatToIntBits(this.left) * 31;
        result = (result + Float.floatToIntBits(this.top)) * 31;
        result = (result + Float.floatToIntBits(this.right)) * 31;
        return Float.floatToIntBits(this.bottom) + result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Rect2)) {
            return false;
        } else {
            Rect2 rect = (Rect2) other;
            return Float.compare(this.left, rect.left) == 0
                    && Float.compare(this.top, rect.top) == 0
                    && Float.compare(this.right, rect.right) == 0
                    && Float.compare(this.bottom, rect.bottom) == 0;
        }
    }

    public String toString() {
        return "Rect.fromLTRB(" + SharedUtils.formatFloat(this.left) + ", " + SharedUtils.formatFloat(this.top) + ", " + SharedUtils.formatFloat(this.right) + ", " + SharedUtils.formatFloat(this.bottom) + ')';
    }

    /**
     * Degenerate rectangle at the origin; its fields are final, so this one instance can be
     * shared.
     */
    public static final Rect2 zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
}
