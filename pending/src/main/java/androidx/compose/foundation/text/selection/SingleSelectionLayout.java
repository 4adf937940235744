/*
 * Describes a selection within one selectable text: which handle is being moved, the prior
 * SelectionResult and the SelectionInfo. Cross status compares the anchors first and the offsets
 * second; both anchors are fixed at 1, so only the offsets decide it.
 */
package androidx.compose.foundation.text.selection;

public final class SingleSelectionLayout implements SelectionLayout
{
    public final int endAnchor;
    public final boolean isStartHandle;
    public final SelectionInfo info;
    public final SelectionResult selectionResult;
    public final int startAnchor;
    
    public SingleSelectionLayout(final boolean isStartHandle, final SelectionResult selectionResult, final SelectionInfo info) {
        this.isStartHandle = isStartHandle;
        // The two anchors are always equal, so getCrossStatus always falls through to the offset
        // comparison.
        this.startAnchor = 1;
        this.endAnchor = 1;
        this.selectionResult = selectionResult;
        this.info = info;
    }
    
    @Override
    public final boolean isStartHandle() {
        return this.isStartHandle;
    }
    
    @Override
    public final CrossStatus getCrossStatus() {
        final int startAnchor = this.startAnchor;
        final int endAnchor = this.endAnchor;
        CrossStatus crossStatus;
        if (startAnchor < endAnchor) {
            crossStatus = CrossStatus.NOT_CROSSED;
        }
        else if (startAnchor > endAnchor) {
            crossStatus = CrossStatus.CROSSED;
        }
        else {
            final SelectionInfo info = this.info;
            final int startOffset = info.startOffset;
            final int endOffset = info.endOffset;
            // For example, start 2 and end 7 give NOT_CROSSED, 7 and 2 give CROSSED, and 4 and 4
            // give COLLAPSED.
            if (startOffset < endOffset) {
                crossStatus = CrossStatus.NOT_CROSSED;
            }
            else if (startOffset > endOffset) {
                crossStatus = CrossStatus.CROSSED;
            }
            else {
                crossStatus = CrossStatus.COLLAPSED;
            }
        }
        return crossStatus;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=");
        sb.append(this.isStartHandle);
        sb.append(", crossed=");
        // The cross status is computed anew, and the info's own toString runs direction lookups
        // for both ends.
        sb.append(this.getCrossStatus());
        sb.append(", info=\n\t");
        sb.append(this.info);
        sb.append(')');
        return sb.toString();
    }
}
