/*
 * Length filter that measures text with countLength instead of counting characters. filter reads
 * maxLength and the token pattern by casting this to EmojiLengthFilter. It then passes the input
 * through, drops it, or cuts it down with cutToBudget.
 */
package app.image.glide;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class TextLengthFilter extends InputFilter.LengthFilter {
    public final int maxLength;

    public TextLengthFilter(int maxLength) {
        super(maxLength);
        this.maxLength = maxLength;
    }

    public int countLength(String str) {
        // A subclass must override this for filter to work.
        throw null;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Whole strings are counted: all of dest, with nothing deducted for the dstart..dend range
        // being replaced, and all of source, not only start..end.
        int destLength = countLength(String.valueOf((Object) dest));
        int sourceLength = countLength(String.valueOf(source));
        EmojiLengthFilter emojiLengthFilter = (EmojiLengthFilter) this;
        int maxLength = emojiLengthFilter.maxLength;
        if (sourceLength + destLength > maxLength) {
            // A single emoji token that does not fit is dropped instead of being cut
            if (destLength >= maxLength || ((source == null || kotlin.text.StringsKt.isBlank(source)) ? false : Pattern.compile(emojiLengthFilter.pattern).matcher(source).matches()) || source == null) {
                return "";
            }
            // Keeps as many leading characters and whole emoji tokens as fit in the remaining
            // counted budget.
            return cutToBudget(source, maxLength - destLength, emojiLengthFilter.pattern);
        }
        return source != null ? source : "";
    }

    private CharSequence cutToBudget(CharSequence source, int budget, String tokenPattern) {
        Matcher matcher = Pattern.compile(tokenPattern).matcher(source);
        int end = 0;
        while (end < source.length()) {
            int next = end + 1;
            if (matcher.find(end) && matcher.start() == end && matcher.end() > end) {
                next = matcher.end();
            }
            // With max 10, a dest counting 8 and source "x[a1234]y", the budget is 2. "x" counts 1
            // and fits, but "x[a1234]" counts 3 and stops the loop, so only "x" is kept.
            if (countLength(String.valueOf(source.subSequence(0, next))) > budget) {
                break;
            }
            end = next;
        }
        return source.subSequence(0, end);
    }
}
