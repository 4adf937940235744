package geometry;

import animation.core.SharedUtils;

/**
 * A mutable 2D floating-point rectangle represented as left, top, right,
 * bottom values that define the full extent of the rectangle.
 */
public final class MutableRect {
    public float left = 0.0F;
    public float top = 0.0F;
    public float right = 0.0F;
    public float bottom = 0.0F;

    /**
     * Intersects in place; disjoint inputs leave an empty rect rather than failing.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * True for zero or negative width or height, including the default all-zero rect.
     */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + SharedUtils.formatFloat(left) + ", " + SharedUtils.formatFloat(top) + ", " + SharedUtils.formatFloat(right) + ", " + SharedUtils.formatFloat(bottom) + ")";
    }
}
