package app.tabs2;

import android.support.v4.media.session.e_2;

import androidx.compose.ui.input.pointer.a_2;

import app.ui.density.DpUtils;

/**
 * Immutable value holding a tab's left, width and contentWidth, compared field by field.
 */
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
        // Each field is compared with DpUtils.isEqual rather than ==, so equality follows that
        // helper for all three fields.
        return object0 instanceof TabPosition ? DpUtils.isEqual(this.left, ((TabPosition)object0).left) && DpUtils.isEqual(this.width, ((TabPosition)object0).width) && DpUtils.isEqual(this.contentWidth, ((TabPosition)object0).contentWidth) : false;
    }

    @Override
    public int hashCode() {
        // Mixes left, width and contentWidth, the same three fields that equals compares, with
        // multiplier 31.
        return Float.floatToIntBits(this.contentWidth) + (Float.floatToIntBits(this.left) * 0x1F + Float.floatToIntBits(this.width)) * 0x1F;
    }

    @Override
    public String toString() {
        String s = DpUtils.format(this.left);
        String s1 = DpUtils.format(this.width);
        String s2 = DpUtils.format(this.contentWidth);
        return e_2.g(a_2.c("TabPosition(left=", s, ", width=", s1, ", contentWidth="), s2, ")");
    }
}
