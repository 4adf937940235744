/*
 * Immutable pair of packed colours, one for selection handles and one for the selection
 * background, with value equality, hashing and text form built through ColorValues.
 */
package androidx.compose.foundation.text.selection;

public final class SelectionColors
{
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;
    
    /**
     * The handle colour comes first and the background second, the reverse of the field order
     * above.
     */
    public SelectionColors(final long selectionHandleColor, final long selectionBackgroundColor) {
        super();
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectionColors)) {
            return false;
        }
        final SelectionColors selectionColors = (SelectionColors)o;
        // Equality is decided per colour by ColorValues.equalsColor rather than by comparing the
        // raw longs in this class.
        return graphics.ColorValues.equalsColor(this.selectionHandleColor, selectionColors.selectionHandleColor) && graphics.ColorValues.equalsColor(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }
    
    @Override
    public final int hashCode() {
        // Computes 31 * handleHash + backgroundHash, so swapping the two colours usually changes
        // the hash.
        final int handleHash = graphics.ColorValues.hashColor(this.selectionHandleColor) * 31;
        return graphics.ColorValues.hashColor(this.selectionBackgroundColor) + handleHash;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        strings.StringHelpers.appendColor(this.selectionHandleColor, sb, ", selectionBackgroundColor=");
        sb.append((Object)graphics.ColorValues.describe(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
