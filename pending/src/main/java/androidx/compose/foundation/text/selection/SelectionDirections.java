/*
 * Finds the text direction at a character offset. It picks between the layout's paragraph-level
 * lookup m and its per-character lookup a, depending on whether the character has a neighbour on
 * the same line.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class SelectionDirections
{
    public static final ResolvedTextDirection getCharacterDirection(final androidx.compose.ui.text.f0_2 layoutResult, final int offset) {
        final int length = layoutResult.a.a.length();
        boolean useParagraphDirection = false;
        // For empty text all line lookups are skipped and m(offset) is used.
        if (length != 0) {
            final int line = layoutResult.g(offset);
            // A character that shares its line with neither neighbour takes the paragraph direction.
            if (!(offset != 0 && line == layoutResult.g(offset - 1) || offset != layoutResult.a.a.length() && line == layoutResult.g(offset + 1))) {
                useParagraphDirection = true;
            }
        }
        else {
            useParagraphDirection = true;
        }
        ResolvedTextDirection resolvedTextDirection;
        // For example, a character alone on its line, or any offset in empty text, takes
        // m(offset); a character with a same-line neighbour takes a(offset).
        if (useParagraphDirection) {
            resolvedTextDirection = layoutResult.m(offset);
        }
        else {
            resolvedTextDirection = layoutResult.a(offset);
        }
        return resolvedTextDirection;
    }
}
