/*
 * Draws text onto a Canvas in one of several shadow styles. It works either from two precomputed
 * StaticLayouts, one for the shadow and one for the text, or in bitmap mode by scaling a
 * prerendered bitmap into destRect. Callers set the public fields and layouts before calling
 * drawContent, which translates the canvas, paints an optional background, applies the style,
 * draws the text and then restores the canvas.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Objects;

public final class ShadowTextLayout {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    /**
     * Two dp rounded to whole pixels. Style 1 uses it as the outline stroke width.
     */
    public final float shadowRadiusPx;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;

    // Shadow radius and offset used by the shadow styles
    public final float shadowRadius;
    public final float shadowOffset;

    // Text, shadow and layout parameters
    public CharSequence text;

    /**
     * Colours are ARGB ints, and a backgroundColor with alpha 0 suppresses the background
     * rectangle.
     */
    public int fillColor, strokeColor, shadowColor, backgroundColor;
    public int gravity, maxLines;
    public Layout.Alignment alignment;
    public float textSize, lineHeight, letterSpacing, scaleX, scaleY, rotation, spacingMultiplier;
    public int shadowStyle, backgroundPadding;


    // Precalculated layouts we paint to the canvas
    public StaticLayout shadowLayout;

    public StaticLayout textLayout;
    public int lineCount;


    public int offsetX, offsetY;
    public int measuredWidth, measuredHeight;
    public int paddingLeft, paddingTop;

    // For bitmap mode
    public Bitmap bitmap;
    public Rect destRect;

    public ShadowTextLayout(Context context) {

        // Load the default line spacing attributes
        TypedArray attrs = context.obtainStyledAttributes(null, new int[]{
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier}, 0, 0);
        // When the theme sets neither attribute, the fallbacks are 0 px and a multiplier of 1. The
        // TypedArray is recycled only after both reads.
        lineSpacingExtra = attrs.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = attrs.getFloat(1, 1f);
        attrs.recycle();

        // Prepare some default shadow attributes
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp scale, so 2 dp becomes 6 px at 480 dpi and 3 px at 240 dpi.
        shadowRadiusPx = Math.round(2.0f * displayMetrics.densityDpi / 160.f);
        shadowRadius = shadowRadiusPx;
        // The offset equals the radius, so style 2 puts its shadow one radius down and to the
        // right.
        shadowOffset = shadowRadius;

        // Prepare the TextPaint we use for text drawing
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        // Prepare paint for fill and bitmap
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public final void drawContent(Canvas canvas, boolean drawLayouts) {

        // Without layouts we only draw the prerendered bitmap
        if (!drawLayouts) {
            // Bitmap mode needs both bitmap and destRect. If either is missing, a
            // NullPointerException is thrown instead of drawing.
            Objects.requireNonNull(destRect);
            Objects.requireNonNull(bitmap);
            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint);
            return;
        }
        Layout tl = textLayout;
        // In layout mode both layouts must be set, otherwise nothing is drawn, not even the
        // background.
        if (tl == null) {
            return;
        }
        Layout sl = shadowLayout;
        if (sl == null) {
            return;
        }

        final int textAlpha = Color.alpha(backgroundColor);
        final int saveCount = canvas.save();

        // Offset drawing from content origin
        canvas.translate(offsetX, offsetY);

        if (textAlpha > 0) {
            final Paint paint = fillPaint;
            paint.setColor(backgroundColor);
            // The rectangle extends backgroundPadding beyond both sides of the text layout but not
            // above or below it.
            canvas.drawRect(-backgroundPadding, 0,
                    tl.getWidth() + backgroundPadding, tl.getHeight(),
                    paint);
        }

        final int style = shadowStyle;
        final TextPaint paint = textPaint;
        // Style 1 is an outline: the shadow layout is drawn first with a rounded stroke of
        // shadowRadiusPx in shadowColor, and the text then fills over it.
        if (style == 1) {

            // Paint our shadow layout
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(shadowRadiusPx);
            paint.setColor(shadowColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            sl.draw(canvas);

        } else {
            final float shadowRadius = this.shadowRadius;
            // Style 2 is one drop shadow carried by the text draw below. Values other than 1 to 4
            // add no shadow at all.
            if (style == 2) {
                final float shadowOffset = this.shadowOffset;
                paint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
            } else if (style == 3 || style == 4) {
                // Style 3 puts shadowColor below-right and -1 above-left, and style 4 swaps the
                // two. Each shadow is offset by half the radius, so a radius of 6 shifts them 3 px
                // each way.
                final boolean isInnerShadow = (style == 3);
                final int colorInner = isInnerShadow ? -1 : shadowColor,
                        colorOuter = isInnerShadow ? shadowColor : -1;

                // Prepare double shadow paint for shadow layout drawing
                final float shadowOffset = shadowRadius / 2.f;
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setShadowLayer(shadowRadius, -shadowOffset, -shadowOffset, colorInner);

                // Draw shadow layout with the first shadow
                sl.draw(canvas);

                // Prepare double shadow paint for text layout drawing
                paint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, colorOuter);
            }
        }
        // Draw text layout (using current paint)
        paint.setColor(fillColor);
        // FILL must be set again because style 1 leaves the paint in FILL_AND_STROKE, which would
        // thicken the text.
        paint.setStyle(Paint.Style.FILL);
        tl.draw(canvas);
        // Clears the shadow layer so that it does not carry over into the next use of textPaint.
        paint.setShadowLayer(0, 0, 0, 0);
        // Undoes the translation so later drawing on this canvas starts from its earlier origin.
        canvas.restoreToCount(saveCount);
    }
}
