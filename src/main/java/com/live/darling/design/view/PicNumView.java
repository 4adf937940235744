/*
 * Draws a digit string as a row of bitmaps instead of text. setDigits maps each digit 0–9 to an id
 * that keys bitmapCache. setText accepts only digit strings and launches a PicNumPreloader on the
 * main dispatcher. onMeasure and onDraw both walk the text the same way, skipping digits with no
 * id or no cached bitmap. Each bitmap is scaled to the view height and followed by spacing.
 */
package com.live.darling.design.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import app.preload.PicNumPreloader;

public final class PicNumView extends View {
    public static final int ZERO = 0;

    /**
     * Null until setText accepts a string. While it is null, nothing is drawn and the measured
     * width is 0.
     */
    public String text;

    /**
     * Keyed by the ids in digitIds, not by the digit itself. Entries are read here, and setDigits
     * drops them all.
     */
    public final HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Index n holds the id for digit n. A digit at or beyond the array's length is skipped.
     */
    public int[] digitIds = new int[0];

    public final Rect bounds = new Rect();

    public int spacing;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);

    @Override
    public final void onDraw(Canvas canvas) {
        // This uses the height set in onMeasure, so the drawn widths match the measured width.
        int measuredHeight = getMeasuredHeight();
        String str = this.text;
        if (str != null) {
            int x = 0;
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                int[] digitIds = this.digitIds;
                int digit = Character.digit(charAt, 10);
                Number number;
                // Character.digit returns -1 for a non-digit, and the range check also rejects
                // digits past the end of digitIds. Either way, the character draws nothing and
                // takes no space.
                if (digit >= 0 && digit <= digitIds.length - 1) {
                    number = digitIds[digit];
                } else {
                    number = null;
                }
                if (number != null) {
                    int intValue = number.intValue();
                    Bitmap bitmap = this.bitmapCache.get(intValue);
                    if (bitmap != null) {
                        // Scale each digit bitmap to the view height, keeping its aspect ratio.
                        int right = bitmap.getWidth() * measuredHeight / bitmap.getHeight() + x;
                        Rect rect = this.bounds;
                        rect.set(x, 0, right, measuredHeight);
                        canvas.drawBitmap(bitmap, null, rect, this.paint);
                        // The next digit starts after this one plus spacing. For example, two
                        // 20×40 bitmaps at height 80 with spacing 4 occupy 0–40 and 44–84.
                        x = rect.right + this.spacing;
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the parent's spec, or from the suggested minimum when the spec
        // leaves the height open. The width is computed from the digits.
        int defaultSize = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        String str = this.text;
        int width = 0;
        if (str != null) {
            int total = 0;
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                int[] digitIds = this.digitIds;
                int digit = Character.digit(charAt, 10);
                Number number;
                if (digit >= 0 && digit <= digitIds.length - 1) {
                    number = digitIds[digit];
                } else {
                    number = null;
                }
                if (number != null) {
                    int intValue = number.intValue();
                    Bitmap bitmap = this.bitmapCache.get(intValue);
                    if (bitmap != null) {
                        // Integer division truncates here. For example, a 30×40 bitmap at height
                        // 50 gives 1500 / 40 = 37 pixels. Spacing is added after every drawn
                        // digit.
                        total += bitmap.getWidth() * defaultSize / bitmap.getHeight() + this.spacing;
                    }
                }
            }
            width = total;
        }
        // Removes the spacing added after the last digit. With no drawn digit, the width is kept
        // at 0.
        setMeasuredDimension(Math.max(0, width - this.spacing), defaultSize);
    }

    // Bit 2 of the mask drops the attribute set.
    public PicNumView(Context context, AttributeSet attributeSet, int mask) {
        // The two-argument constructor passes 4, which leaves bit 2 clear, so its attributes are
        // kept. The default style attribute is always 0.
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Replacing the ids invalidates every cached bitmap, so the cache is cleared before redrawing.
     * Until new bitmaps are stored, nothing is drawn.
     */
    public final void setDigits(int spacing, int... digitIds) {
        this.digitIds = digitIds;
        this.spacing = spacing;
        this.bitmapCache.clear();
        postInvalidate();
    }

    public final void setText(int value) {
        setText(String.valueOf(value));
    }

    public final void setText(String str) {
        // Only strings made up of digits are shown.
        boolean allDigits = true;
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            // The character ':' comes right after '9', so this accepts only '0' through '9'. A
            // string with any other character leaves text unchanged and launches nothing.
            if ('0' > charAt || charAt >= ':') {
                allDigits = false;
                break;
            }
            i++;
        }
        if (allDigits) {
            this.text = str;
            // The preload runs in the application scope on the main dispatcher, so it is not tied
            // to this view's lifetime.
            kotlinx.coroutines.BuildersKt.launch(app.startup.AppInitializer.appScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PicNumPreloader(str, this).run(cont));
        }
    }

    public PicNumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
