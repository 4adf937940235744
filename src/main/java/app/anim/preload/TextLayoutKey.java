/*
 * Holds a key together with text and a TextPaint in final fields, fixes alignment to centre and
 * maxLines to one, and returns the key through Keyed.
 */
package app.anim.preload;

import android.text.Layout;
import android.text.TextPaint;

public final class TextLayoutKey implements Keyed {

    public final String key;
    public final String text;
    public final TextPaint paint;
    public final Layout.Alignment alignment;
    public final int maxLines;

    public TextLayoutKey(String key, String text, TextPaint paint) {
        this.key = key;
        this.text = text;
        this.paint = paint;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.maxLines = 1;
    }

    @Override
    public final String getKey() {
        return key;
    }
}
