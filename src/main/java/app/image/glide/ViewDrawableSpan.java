/*
 * Image span for a TextView, backed by a RemoteImageDrawable. The span registers as the drawable's
 * callback, so each invalidation redraws the view through postInvalidate. getSize reserves line
 * height around the drawable, and draw centers the drawable in the line.
 */
package app.image.glide;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class ViewDrawableSpan extends ImageSpan implements Drawable.Callback {
    public final TextView view;

    public ViewDrawableSpan(TextView textView, RemoteImageDrawable remoteImageDrawable) {
        super(remoteImageDrawable);
        this.view = textView;
        remoteImageDrawable.setCallback(this);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = getDrawable();
            canvas.save();
            // Center the drawable vertically within the line
            canvas.translate(x, ((bottom - top) - drawable.getBounds().bottom) / 2 + top);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        try {
            Rect bounds = getDrawable().getBounds();
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
                int textHeight = paintMetrics.bottom - paintMetrics.top;
                int drawableHeight = bounds.bottom - bounds.top;
                // Half the drawable sits on each side of a center raised by a quarter of the text
                // height. Drawable height 48 and text height 40 give top and ascent -34 and bottom
                // and descent 14.
                int bottom = (drawableHeight / 2) - (textHeight / 4);
                fontMetricsInt.top = fontMetricsInt.ascent = -((drawableHeight / 2) + (textHeight / 4));
                fontMetricsInt.bottom = bottom;
                fontMetricsInt.descent = bottom;
            }
            return bounds.right;
        } catch (Exception unused) {
            // Any exception falls back to a width of 20.
            return 20;
        }
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        TextView textView = this.view;
        if (textView != null) {
            textView.postInvalidate();
        }
    }

    /**
     * Scheduling requests are ignored; only invalidation reaches the TextView.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j2) {
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }
}
