/*
 * Contract that turns a SingleSelectionLayout into a SelectionResult, together with shared
 * instances and two offset resolvers. SelectionAdjusters holds one variant-0 instance of each
 * decoder class, and the resolvers supply the span used when a boundary is snapped.
 */
package androidx.compose.foundation.text.selection;

public interface SelectionComputer
{
    SelectionResult computeSelection(final SingleSelectionLayout layout);
    
    public static final class SelectionAdjusters
    {
        public static final ExtraBundleDecoder cursorAdjuster;
        public static final ControllerBundleDecoder defaultAdjuster;
        public static final LocationBundleDecoder lineAdjuster;
        public static final MediaBundleDecoder wordAdjuster;
        
        static {
            // The three decoder classes shown here treat 0 as the default branch of f.
            defaultAdjuster = new ControllerBundleDecoder(0);
            wordAdjuster = new MediaBundleDecoder(0);
            lineAdjuster = new LocationBundleDecoder(0);
            cursorAdjuster = new ExtraBundleDecoder(0);
        }
    }
    
    public static final class CharacterOffsetResolver implements OffsetResolver
    {
        public static final CharacterOffsetResolver INSTANCE = new CharacterOffsetResolver();
        
        @Override
        public final long getOffset(final SelectionInfo selectionInfo, final int n) {
            final String text = selectionInfo.text.a.a.a;
            // Packs the two indices found around n, from indexOfPrevLineStart and
            // indexOfNextLineEnd, into one range value.
            return ranges.TextRanges.rangeOf(shared.SharedUtils.indexOfPrevLineStart(n, text), shared.SharedUtils.indexOfNextLineEnd(n, text));
        }
    }
    
    public static final class PositionOffsetResolver implements OffsetResolver
    {
        public static final PositionOffsetResolver INSTANCE = new PositionOffsetResolver();
        
        @Override
        public final long getOffset(final SelectionInfo selectionInfo, final int n) {
            // Delegates entirely to the layout result's o(n).
            return selectionInfo.text.o(n);
        }
    }
}
