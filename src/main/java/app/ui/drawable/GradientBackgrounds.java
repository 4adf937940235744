/*
 * Builds a GradientDrawable from optional corner, fill, stroke, gradient and center settings and
 * sets it as a view's background. applyGradient treats each null argument as not set. The $default
 * helper nulls the masked arguments and forwards the rest. When several arguments set the same
 * property, the one applied later wins.
 */
package app.ui.drawable;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.live.darling.libs.frame.base.ext.Res;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import analytics.DimensionUtils;

public final class GradientBackgrounds {

    // Each set bit of the mask drops the matching optional argument.
    public static void applyGradientWithDefaults$default(final View view, Integer corner, float[] arrayOfFloat, Integer solid, Integer color, GradientDrawable.Orientation orient, int[] gradientColors, int i) {
        // For example, i = 6 clears corner and arrayOfFloat. Bits other than the six tested here
        // have no effect.
        if ((i & 2) != 0) corner = null;
        if ((i & 4) != 0) arrayOfFloat = null;
        if ((i & 16) != 0) solid = null;
        if ((i & 32) != 0) color = null;
        if ((i & 1024) != 0) orient = null;
        if ((i & 8192) != 0) gradientColors = null;
        // solid goes to the color-resource slot and color to the direct-color slot. Theme
        // attributes, stroke, resource gradients and center are passed as null.
        applyGradient(view, corner, arrayOfFloat, null, solid, color, null, null, null, null, orient, null, null, gradientColors, null);
    }

    public static final void applyGradient(final View view, final Number dpCorner, final float[] pxCorners, final Integer cornerAttr,
                                    final Integer solidColorRes, final Integer solidColor, final Number dpStroke, final Integer strokeColorAttr,
                                    final Integer strokeColorRes, final Integer strokeColor, final GradientDrawable.Orientation orient,
                                    final Integer gradientAttr, final int[] gradientColorRes, final int[] gradientColors, final float[] centerFvs) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        if (dpCorner != null) {
            gradientDrawable.setCornerRadius(DimensionUtils.dpToPx(dpCorner));
        }
        // These are applied after the single radius, so per-corner radii (eight pixel values, an
        // x/y pair per corner) take over when both are given.
        if (pxCorners != null) {
            gradientDrawable.setCornerRadii(pxCorners);
        }
        // cornerAttr is resolved as a theme attribute and its data is used as the fill color;
        // solidColorRes and then solidColor override it.
        if (cornerAttr != null) {
            final TypedValue typedValue = new TypedValue();
            view.getContext().getTheme().resolveAttribute(cornerAttr, typedValue, true);
            gradientDrawable.setColor(typedValue.data);
        }
        if (solidColorRes != null) {
            gradientDrawable.setColor(Res.color(solidColorRes));
        }
        if (solidColor != null) {
            gradientDrawable.setColor(solidColor);
        }
        // A stroke needs dpStroke plus a color. A direct color beats a resource, which beats an
        // attribute, and the int cast truncates the pixel width.
        if (dpStroke != null && strokeColorAttr != null) {
            final int j = (int) DimensionUtils.dpToPx(dpStroke);
            final TypedValue typedValue2 = new TypedValue();
            view.getContext().getTheme().resolveAttribute(strokeColorAttr, typedValue2, true);
            gradientDrawable.setStroke(j, typedValue2.data);
        }
        if (dpStroke != null && strokeColorRes != null) {
            gradientDrawable.setStroke((int) DimensionUtils.dpToPx(dpStroke), Res.color(strokeColorRes));
        }
        if (dpStroke != null && strokeColor != null) {
            gradientDrawable.setStroke((int) DimensionUtils.dpToPx(dpStroke), strokeColor);
        }
        if (orient != null) {
            gradientDrawable.setOrientation(orient);
        }
        // Gradient colors apply in order (attribute array, then resource list, then direct ints)
        // and the last one wins. The attribute must resolve to an int-array resource.
        if (gradientAttr != null) {
            final TypedValue typedValue3 = new TypedValue();
            view.getContext().getTheme().resolveAttribute(gradientAttr, typedValue3, true);
            gradientDrawable.setColors(view.getContext().getTheme().getResources().getIntArray(typedValue3.resourceId));
        }
        if (gradientColorRes != null) {
            final Collection<Integer> collection = new ArrayList<>(gradientColorRes.length);
            for (final int a : gradientColorRes) {
                collection.add(Res.color(a));
            }
            gradientDrawable.setColors(CollectionsKt.toIntArray(collection));
        }
        if (gradientColors != null) {
            gradientDrawable.setColors(gradientColors);
        }
        int length;
        if (centerFvs != null) {
            length = centerFvs.length;
        } else {
            length = 0;
        }
        // Only an exact pair is used: {0.5f, 0.3f} sets the center, while null or any other length
        // keeps the default.
        if (length == 2) {
            gradientDrawable.setGradientCenter(centerFvs[0], centerFvs[1]);
        }
        view.setBackground(gradientDrawable);
    }
}
