/*
 * Two static helpers. stripSizeSpans resets two fields of a j5.a_2.a_3 builder and removes size
 * spans from its text, and resolveDimension scales a value by one of two sizes chosen by a type
 * code.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Objects;

public final class TextSpanUtils {

    // Clears the size fields and removes all absolute and relative size spans from the text
    public static void stripSizeSpans(j5.a_2.a_3 builder) {
        // The float field gets -Float.MAX_VALUE, which is the marker resolveDimension returns
        // unchanged.
        builder.k = -3.4028235E38f;
        builder.j = Integer.MIN_VALUE;
        CharSequence text = builder.a;
        if (text instanceof Spanned) {
            // A Spanned that is not Spannable is copied into a SpannableString so that spans can
            // be removed from it. Text with no spans is left as it is.
            if (!(text instanceof Spannable)) {
                builder.a = SpannableString.valueOf(text);
            }
            CharSequence spannableText = builder.a;
            Objects.requireNonNull(spannableText);
            Spannable spannable = (Spannable) spannableText;
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                boolean isSizeSpan;
                if (obj instanceof AbsoluteSizeSpan) {
                    isSizeSpan = true;
                } else {
                    isSizeSpan = obj instanceof RelativeSizeSpan;
                }
                if (isSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Type 0 scales value by maxTextSize, type 1 by textSize, type 2 returns it unchanged, and any
     * other type gives -Float.MAX_VALUE. That marker value passes through for every type. Example:
     * type 0, maxTextSize 40, value 0.5 gives 20.0.
     */
    public static float resolveDimension(int valueType, int textSize, int maxTextSize, float value) {
        if (value != -3.4028235E38f) {
            if (valueType != 0) {
                if (valueType != 1) {
                    if (valueType != 2) {
                        return -3.4028235E38f;
                    }
                    return value;
                }
                value *= (float) textSize;
            } else {
                value *= (float) maxTextSize;
            }
        }
        return value;
    }
}
