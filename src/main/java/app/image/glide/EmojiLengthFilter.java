/*
 * Counts text length for TextLengthFilter so that each token of the form [a, four digits, ] weighs
 * two. For example, "hi[a1234]" counts 4.
 */
package app.image.glide;

import kotlin.text.Regex;

public final class EmojiLengthFilter extends TextLengthFilter {
    public final String pattern;

    public EmojiLengthFilter(int maxLength) {
        super(maxLength);
        this.pattern = "\\[[a]\\d{4}\\]";
    }

    // Each emoji token counts as two characters
    @Override
    public final int countLength(String str) {
        // Whitespace-only text counts as 0, not as its character count.
        if (kotlin.text.StringsKt.isBlank(str)) {
            return 0;
        }
        return new Regex(this.pattern).replace(str, "aa").length();
    }
}
