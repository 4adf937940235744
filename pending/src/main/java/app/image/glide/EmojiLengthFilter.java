package app.image.glide;

import p20.f_2;
import p20.l_2;

public final class EmojiLengthFilter extends TextLengthFilter {
    public final String pattern;

    public EmojiLengthFilter(int i2) {
        super(i2);
        // Matches tokens such as [a1234]: "[a", then four digits, then "]".
        this.pattern = "\\[[a]\\d{4}\\]";
    }

    // Each emoji token counts as two characters
    @Override
    public final int countLength(String str) {
        if (l_2.l0(str)) {
            return 0;
        }
        return new f_2(this.pattern).b(str, "aa").length();
    }
}
