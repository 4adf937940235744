/*
 * Value type for a tab's left edge, width and content width, labelled as dp by toString; the
 * constructor takes left, width, contentWidth. equals uses Float.compare, so NaN equals NaN and
 * 0.0 differs from -0.0; hashCode is (left*31 + width)*31 + contentWidth over floatToIntBits,
 * matching equals.
 */
package app.tabs2;

public final class TabPosition {
    public final float contentWidth;
    public final float left;
    public final float width;

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        return object0 instanceof TabPosition ? Float.compare(this.left, ((TabPosition)object0).left) == 0 && Float.compare(this.width, ((TabPosition)object0).width) == 0 && Float.compare(this.contentWidth, ((TabPosition)object0).contentWidth) == 0 : false;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.contentWidth) + (Float.floatToIntBits(this.width) + Float.floatToIntBits(this.left) * 0x1F) * 0x1F;
    }

    @Override
    public String toString() {
        return "TabPosition(left=" + this.left + ".dp, width=" + this.width + ".dp, contentWidth=" + this.contentWidth + ".dp)";
    }
}
