/*
 * Selection geometry helpers: a hit test of a packed offset against a rectangle, and conversion of
 * a layout's local bounds into another coordinate space by mapping the top-left and bottom-right
 * corners through y.
 */
package androidx.compose.foundation.text.selection;

import com.google.android.gms.internal.measurement.i4;

public final class SelectionBoundsUtils
{
    public static final boolean containsOffset(final geometry.Rect2 rect2, final long n) {
        // Every edge is inclusive, so a point lying exactly on the right or bottom edge counts as
        // inside.
        return rect2.left <= geometry.Offset.getX(n) && geometry.Offset.getX(n) <= rect2.right && rect2.top <= geometry.Offset.getY(n) && geometry.Offset.getY(n) <= rect2.bottom;
    }
    
    public static final geometry.Rect2 getSelectionBounds(final androidx.compose.ui.layout.q_2 coordinates) {
        final geometry.Rect2 localBounds = i4.d(coordinates);
        final long y = coordinates.y(offsets.OffsetUtils.offsetOf(localBounds.left, localBounds.top));
        // Only two corners are mapped, so the rectangle that comes back stays axis-aligned.
        final long y2 = coordinates.y(offsets.OffsetUtils.offsetOf(localBounds.right, localBounds.bottom));
        return new geometry.Rect2(geometry.Offset.getX(y), geometry.Offset.getY(y), geometry.Offset.getX(y2), geometry.Offset.getY(y2));
    }
}
