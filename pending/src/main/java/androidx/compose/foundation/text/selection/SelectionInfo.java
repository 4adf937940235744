/*
 * Holds the start, end and previous offsets of a selection over one laid-out text, and builds
 * direction-aware anchors from them; the constructor fixes both the id and the unit type at 1.
 */
package androidx.compose.foundation.text.selection;

public final class SelectionInfo
{
    public final long selectionId;
    public final int unitType;
    public final androidx.compose.ui.text.f0_2 text;
    public final int prevOffset;
    public final int startOffset;
    public final int endOffset;
    
    /**
     * Parameters come in the order start, end, previous, text, and no range checks are made.
     */
    public SelectionInfo(int startOffset, int endOffset, int prevOffset, final androidx.compose.ui.text.f0_2 text) {
        this.selectionId = 1L;
        this.unitType = 1;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.prevOffset = prevOffset;
        this.text = text;
    }
    
    public final SelectionResult.SelectionAnchor createAnchor(int offset) {
        // Each anchor carries the direction found at that offset, the offset itself and this
        // selection's id.
        return new SelectionResult.SelectionAnchor(SelectionDirections.getCharacterDirection(this.text, offset), offset, this.selectionId);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SelectionInfo(id=");
        sb.append(this.selectionId);
        sb.append(", range=(");
        sb.append(this.startOffset);
        sb.append('-');
        // Directions are looked up again on every call, so the output reads like
        // range=(2-Ltr,5-Ltr).
        sb.append(SelectionDirections.getCharacterDirection(this.text, this.startOffset));
        sb.append(',');
        sb.append(this.endOffset);
        sb.append('-');
        sb.append(SelectionDirections.getCharacterDirection(this.text, this.endOffset));
        sb.append("), prevOffset=");
        return sb.append(this.prevOffset).append(')').toString();
    }
}
