/*
 * Value holder for two packed color longs: the content color is one fixed constant, and the
 * container color comes from the constructor. equals, hashCode and toString each go through
 * ColorUtil on both colors.
 */
package app.blur;

import graphics.ColorUtil;

public final class SwipeRefreshStyle {

    /**
     * Every instance gets this same constant, so equality in practice depends on containerColor
     * alone.
     */
    public final long contentColor = -60236216246730752L;
    public final long containerColor;

    public SwipeRefreshStyle(long containerColor) {
        this.containerColor = containerColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwipeRefreshStyle)) {
            return false;
        }
        SwipeRefreshStyle swipeRefreshStyle = (SwipeRefreshStyle) obj;
        if (!ColorUtil.equal(this.contentColor, swipeRefreshStyle.contentColor)) {
            return false;
        }
        return ColorUtil.equal(this.containerColor, swipeRefreshStyle.containerColor);
    }

    public int hashCode() {
        // Computed as hash(container) + 31 * hash(content), from the same two fields that equals
        // compares.
        return ColorUtil.hash(this.containerColor) + (ColorUtil.hash(this.contentColor) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SwipeRefreshStyle(contentColor=");
        sb.append(ColorUtil.format(this.contentColor));
        sb.append(", containerColor=");
        sb.append(ColorUtil.format(this.containerColor));
        sb.append(')');
        return sb.toString();
    }
}
