package app.image.glide;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class TextLengthFilter extends InputFilter.LengthFilter {
    public final int maxLength;

    public TextLengthFilter(int i2) {
        super(i2);
        this.maxLength = i2;
    }

    public int countLength(String str) {
        throw null;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i2, int i3, Spanned spanned, int i4, int i5) {
        // Counts the whole existing text, not just the replaced range, so edits are judged against
        // the full length.
        int a2 = countLength(String.valueOf((Object) spanned));
        int a3 = countLength(String.valueOf(charSequence));
        EmojiLengthFilter emojiLengthFilter = (EmojiLengthFilter) this;
        int i6 = emojiLengthFilter.maxLength;
        if (a3 + a2 > i6) {
            // A single emoji token that does not fit is dropped instead of being cut
            if (a2 >= i6 || ((charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) ? false : Pattern.compile(emojiLengthFilter.pattern).matcher(charSequence).matches()) || charSequence == null) {
                return "";
            }
            // Keeps as many leading characters and whole emoji tokens as fit in the remaining
            // counted budget.
            return cutToBudget(charSequence, i6 - a2, emojiLengthFilter.pattern);
        }
        // Accepts the input as given. A null source becomes empty text.
        return charSequence != null ? charSequence : "";
    }

    private CharSequence cutToBudget(CharSequence source, int budget, String tokenPattern) {
        Matcher matcher = Pattern.compile(tokenPattern).matcher(source);
        int end = 0;
        while (end < source.length()) {
            int next = end + 1;
            if (matcher.find(end) && matcher.start() == end && matcher.end() > end) {
                next = matcher.end();
            }
            if (countLength(String.valueOf(source.subSequence(0, next))) > budget) {
                break;
            }
            end = next;
        }
        return source.subSequence(0, end);
    }
}
