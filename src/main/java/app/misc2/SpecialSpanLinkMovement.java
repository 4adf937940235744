/*
 * Link movement method that checks the touched line before letting clickable spans react. On a
 * press or release it finds the line under the touch. If that line has no clickable span, the
 * event goes to plain Touch handling and no span is clicked. The same happens if the characters
 * around the line break form certain combinations of BidiChars space, isolate, pop, mark and
 * variation-selector characters. Otherwise it highlights the span under the finger on press and
 * clicks it on release. Touches that land on no span fall through to LinkMovementMethod.
 */
package app.misc2;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.collections.ArraysKt;

public final class SpecialSpanLinkMovement extends LinkMovementMethod {
    /**
     * Holds no state, so one instance can serve every TextView.
     */
    public static final SpecialSpanLinkMovement INSTANCE = new SpecialSpanLinkMovement();

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        int lineType;
        int currentLineIsSpecial;
        int action = event.getAction();
        // Only ACTION_DOWN and ACTION_UP are inspected; every other action goes straight to
        // the superclass.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts the touch to layout coordinates: subtract padding, then add scroll. A touch
            // at x 50 with left padding 16 and no scroll gives 34.
            int x = ((int) event.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) event.getY()) - textView.getTotalPaddingTop();
            int x2 = x + textView.getScrollX();
            int y2 = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y2);
            char firstChar = BidiChars.INSTANCE.getSPACE();
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            // A line with no characters counts as having no span.
            if (start < end) {
                ClickableSpan[] spans = buffer.getSpans(start, end, ClickableSpan.class);
                if (spans != null && spans.length != 0) {
                    Log.w("SpecialSpanTextChecker", "Match clickable span: " + buffer);
                    lineType = 1;
                } else {
                    lineType = 0;
                }
            } else {
                lineType = 0;
            }
            // Lines without clickable spans, or whose edges hold special characters, use plain touch handling.
            if (lineType != 0) {
                int lineEndOffset = end - 1;
                int lineEndMinusTwo = lineEndOffset - 1;
                int illegal;
                // When end is below 2, the line has no two characters before end, so this check
                // passes.
                if (lineEndOffset < 0 || lineEndMinusTwo < 0) {
                    illegal = 0;
                } else {
                    char lineEndMinusOneChar = buffer.charAt(lineEndOffset);
                    char lineEndMinusTwoChar = buffer.charAt(lineEndMinusTwo);
                    char[] isolateAndMarkChar = BidiChars.INSTANCE.getISOLATE_CHARS();
                    // Flags a space preceded by an isolate character, or an isolate character
                    // preceded by a variation selector, as the line's last two characters.
                    if ((lineEndMinusOneChar == firstChar && ArraysKt.contains(isolateAndMarkChar, lineEndMinusTwoChar))
                            || (ArraysKt.contains(isolateAndMarkChar, lineEndMinusOneChar)
                            && ArraysKt.contains(BidiChars.INSTANCE.getVARIATION_SELECTORS().getValue(), lineEndMinusTwoChar))) {
                        Log.w("SpecialSpanTextChecker", "Current line illegal: " + buffer);
                        illegal = 1;
                    } else {
                        int length = buffer.length();
                        // Since end is exclusive, charAt(end) is the first character after this
                        // line and charAt(end + 1) the one after it. Each must lie inside the
                        // buffer, or that check passes.
                        int nextLineStart = end + 1;
                        if (nextLineStart >= length) {
                            illegal = 0;
                        } else {
                            char lineEndChar = buffer.charAt(end);
                            char nextLineStartChar = buffer.charAt(nextLineStart);
                            if (ArraysKt.contains(BidiChars.INSTANCE.getPOP_CHARS(), lineEndChar)
                                    && ArraysKt.contains(BidiChars.INSTANCE.getMARK_CHARS(), nextLineStartChar)) {
                                Log.w("SpecialSpanTextChecker", "Line end illegal: " + buffer);
                                illegal = 1;
                            } else {
                                int nextLineSecond = nextLineStart + 1;
                                if (nextLineSecond >= length) {
                                    illegal = 0;
                                } else {
                                    char nextLineEndChar = buffer.charAt(nextLineSecond);
                                    // Flags a variation selector at end + 1 followed by an isolate
                                    // character at end + 2.
                                    if (!ArraysKt.contains(BidiChars.INSTANCE.getVARIATION_SELECTORS().getValue(), nextLineStartChar)
                                            || !ArraysKt.contains(isolateAndMarkChar, nextLineEndChar)) {
                                        illegal = 0;
                                    } else {
                                        Log.w("SpecialSpanTextChecker", "Next line illegal: " + buffer);
                                        illegal = 1;
                                    }
                                }
                            }
                        }
                    }
                }
                if (illegal == 0) {
                    currentLineIsSpecial = 0;
                } else {
                    currentLineIsSpecial = 1;
                }
            } else {
                currentLineIsSpecial = 1;
            }
            if (currentLineIsSpecial != 0) {
                // Touch.onTouchEvent only scrolls the text, so a flagged line never triggers a
                // span.
                return Touch.onTouchEvent(textView, buffer, event);
            }
            int off;
            try {
                // An out-of-range lookup consumes the event without clicking anything and without
                // calling the superclass.
                off = layout.getOffsetForHorizontal(line, x2);
            } catch (ArrayIndexOutOfBoundsException e) {
                return true;
            }
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (!(link.length == 0)) {
                // When spans overlap at the offset, only the first one returned is used.
                ClickableSpan link2 = link[0];
                if (action == MotionEvent.ACTION_DOWN) {
                    // A press selects the span's text as a highlight; the click itself waits for
                    // the release.
                    Selection.setSelection(buffer, buffer.getSpanStart(link2), buffer.getSpanEnd(link2));
                } else if (action == MotionEvent.ACTION_UP) {
                    link2.onClick(textView);
                }
                return true;
            }
            // Clears any highlight left by an earlier press before the superclass handles the
            // event.
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(textView, buffer, event);
    }
}
