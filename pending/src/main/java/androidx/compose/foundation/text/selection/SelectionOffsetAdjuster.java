/*
 * Places a popup by adding three parts: the anchor bounds' top-left corner, the tracked selection
 * position rounded to integers, and the aligner's offset. It remembers the last specified
 * position, so the popup stays where it is when the tracker reports an unspecified one.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.unit.LayoutDirection;

public final class SelectionOffsetAdjuster implements popup.PopupPositioner {
    /**
     * Starts at 0 and is rewritten on every computeOffset call.
     */
    public long lastOffset;
    public final alignment.ContentAligner offsetMapper;
    public final LifecycleTracker selectionState;
    
    public SelectionOffsetAdjuster(alignment.ContentAligner contentAligner, LifecycleTracker lifecycleTracker) {
        super();
        this.offsetMapper = contentAligner;
        this.selectionState = lifecycleTracker;
        this.lastOffset = 0L;
    }
    
    @Override
    public final long computeOffset(final density.IntBounds bounds, final long n, final LayoutDirection layoutDirection, final long n2) {
        final long position = this.selectionState.currentPosition();
        long lastOffset;
        // With an unspecified position the previous value is kept, so a popup first computed
        // before any position is known sits at the bounds' corner plus the alignment.
        if (offsets.OffsetUtils.isSpecified(position)) {
            lastOffset = position;
        }
        else {
            lastOffset = this.lastOffset;
        }
        this.lastOffset = lastOffset;
        final long alignedOffset = this.offsetMapper.align(n2, 0L, layoutDirection);
        // The corner and the rounded position are added first, and then the aligned offset.
        return density.EventBuilder.plus(density.EventBuilder.plus(IntOffsetHelpers.intOffsetOf(bounds.left, bounds.top), IntOffsetHelpers.round(lastOffset)), alignedOffset);
    }
}
