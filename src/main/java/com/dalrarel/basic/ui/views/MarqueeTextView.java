/*
 * Draws one line of text. When the text is wider than its padded area, it scrolls sideways with a
 * second copy trailing one gap behind, so the strip loops. measureContent measures the text with
 * the lazily built paint, sets overflowing and calls startScroll. startScroll runs a ValueAnimator
 * from 0 to textWidth plus gapWidth whose listeners receive this view, and onDraw places both
 * copies from scrollOffset. The text, size, color and bold setters call restart. Attaching to a
 * window and gaining window focus also restart; detaching and losing focus stop.
 */
package com.dalrarel.basic.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import analytics.DimensionUtils;

import java.net.URLDecoder;

import app.marquee.MarqueeAnimationListener;
import app.marquee.MarqueePaintFactory;
import app.marquee.MarqueeUpdateListener;

import kotlin.Lazy;


/**
 * 单行走马灯自定义控件
 */
public final class MarqueeTextView extends View {
    /** 滚动完成时的等待间隔(毫秒) */
    public final long startDelay = 1500L;
    /** 重复滚动时的间隔 */
    public final int gapWidth = (int) DimensionUtils.dpToPx(30);
    /** 文字宽度 */
    public float textWidth;
    /** 是否文字超出显示尺寸(True:滚动，False:静止) */
    public boolean overflowing;
    /** 滚动动画 */
    public ValueAnimator animator;
    /** 滚动的位置偏移 */
    public int scrollOffset;

    /** 文字内容 */
    private String text = "";
    /** 文字颜色 */
    public int textColor = -1;
    /** 文字大小 */
    public int textSize = (int) DimensionUtils.dpToPx(14);
    /** 控件最大宽度 */
    public int maxWidth = (int) DimensionUtils.dpToPx(95);
    /** 文字是否加粗 */
    public boolean bold = true;
    /** 滚动速度, 每像素移动多少毫秒 */
    public long speed = 12L;

    /** 绘制的范围 */
    public final Rect clipBounds = new Rect();

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        this.updateGradient();
    }

    private Paint getTextPaint() {
        return (Paint) this.textPaint.getValue();
    }

    /**
     * Created on first use by MarqueePaintFactory, which receives this view. The initializer that
     * assigns it runs before the constructor body.
     */
    public final Lazy textPaint;

    public final void restart() {
        // Cancels any run, asks for a new layout and posts startScroll to the message queue, so
        // the new scroll starts after the current call returns rather than inside it.
        stopScroll();
        requestLayout();
        post(this::startScroll);
    }

    public final void updateGradient() {
        int[] colorArray;
        float[] posArray;

        int[] colors;
        float[] pos;
        if (this.textColor == -1) {
            colorArray = new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#80FFFFFF"), Color.WHITE, Color.WHITE, Color.parseColor("#80FFFFFF"), Color.parseColor("#00FFFFFF")};
            colors = colorArray;
            posArray = new float[]{0.0F, 0.1F, 0.2F, 0.8F, 0.9F, 1.0F};
            pos = posArray;
        } else {
            colorArray = new int[]{Color.parseColor("#00FFB282"), Color.parseColor("#80FFB282"), Color.parseColor("#FFB282"), Color.parseColor("#FFB282"), Color.parseColor("#80FFB282"), Color.parseColor("#00FFB282")};
            colors = colorArray;
            posArray = new float[]{0.0F, 0.1F, 0.2F, 0.8F, 0.9F, 1.0F};
            pos = posArray;
        }

        LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, (float) this.getMeasuredWidth(), 0.0F, colors, pos, Shader.TileMode.CLAMP);
    }

    //开始滚动文字
    public final void startScroll() {
        // Reads overflowing and textWidth as last set by measureContent; text that fits is simply
        // redrawn centered.
        this.scrollOffset = 0;
        if (!this.overflowing) {
            this.invalidate();
        } else {
            this.invalidate();
            // Any earlier animator is cancelled and its listeners removed before the new one
            // replaces it.
            this.stopScroll();
            // One cycle moves the text by its width plus the gap, after which the trailing copy
            // sits where the first one began.
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, (int) (this.textWidth + (float) this.gapWidth)});
            this.animator = animator;
            if (animator != null) {
                // Duration is distance times milliseconds per pixel: textWidth 200 and gapWidth 30
                // px at speed 12 give 230 × 12 = 2760 ms.
                animator.setDuration((long) ((this.textWidth + (float) this.gapWidth) * this.speed));
            }

            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.setInterpolator(new LinearInterpolator());
            }

            valueAnimator = this.animator;
            if (valueAnimator != null) {
                // Runs once; no repeat is set up here.
                valueAnimator.setRepeatCount(0);
            }

            valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.addUpdateListener(new MarqueeUpdateListener(this));
            }

            Animator baseAnimator = (Animator) this.animator;
            if (baseAnimator != null) {
                baseAnimator.addListener(new MarqueeAnimationListener(this));
            }

            valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.setStartDelay(this.startDelay);
            }

            valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.start();
            }
        }
    }

    //停止滚动
    public final void stopScroll() {
        // cancel runs first, so the listeners still get the cancel and end callbacks. Then all
        // listeners are dropped.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        Animator baseAnimator = (Animator) this.animator;
        if (baseAnimator != null) {
            baseAnimator.removeAllListeners();
        }

        valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        this.animator = null;
        // The offset returns to 0 so the next draw starts from the unscrolled position.
        this.scrollOffset = 0;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final long getSpeed() {
        return this.speed;
    }

    public final String getText() {
        return this.text;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.restart();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        float startX;
        if (this.overflowing) {
            // Layout direction 1 is right to left. At offset 0 the trailing copy ends at
            // paddingStart plus the measured width, and both copies move right as scrollOffset
            // grows.
            if (this.getLayoutDirection() == 1) {
                startX = (float) this.scrollOffset + (float) this.getPaddingStart();
                startX = startX - (this.textWidth + (float) this.gapWidth) - (this.textWidth - (float) this.getMeasuredWidth());
            } else {
                // Left to right, the text moves left by scrollOffset from the start padding.
                startX = -((float) this.scrollOffset) + (float) this.getPaddingStart();
            }
        } else {
            // Text that fits is centered in the padded width: width 300, paddings of 10 and
            // textWidth 100 give 10 + (300 − 20 − 100) / 2 = 100.
            startX = (float) this.getPaddingStart() + ((float) this.getWidth() - (float) this.getPaddingStart() - (float) this.getPaddingEnd() - this.textWidth) / 2.0F;
        }

        Rect bounds = this.clipBounds;
        bounds.left = this.getPaddingStart();
        bounds.top = this.getPaddingTop();
        bounds.right = this.getWidth() - this.getPaddingEnd();
        bounds.bottom = this.getHeight() - this.getPaddingBottom();
        // Clipping to the padded area hides the parts of both copies that scroll over the padding.
        canvas.clipRect(this.clipBounds);
        this.getTextPaint().setColor(this.textColor);
        // The baseline sits at y = textSize from the top, not offset by the top padding.
        canvas.drawText(this.text, startX, (float) this.textSize, this.getTextPaint());

        if (this.overflowing) {
            // The second copy trails one gap behind, so at the end of a cycle it stands where the
            // first began and the loop shows no jump.
            float secondX = startX + (float) this.gapWidth + this.textWidth;
            canvas.drawText(this.text, secondX, (float) this.textSize, this.getTextPaint());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int dpSize3;
        int top;
        int bottom;
        int measured;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST here. The width hugs the text, capped at
        // maxWidth, and the height is textSize plus each vertical padding raised to at least 3 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            int sizeText = (int) this.getTextPaint().measureText(this.text);
            dpSize3 = (int) DimensionUtils.dpToPx(3);
            top = this.getPaddingTop() < dpSize3 ? dpSize3 : this.getPaddingTop();
            bottom = this.getPaddingBottom() >= dpSize3 ? this.getPaddingBottom() : dpSize3;
            measured = sizeText > this.maxWidth ? this.maxWidth : sizeText;
            this.setMeasuredDimension(measured, top + bottom + this.textSize);
        } else {
            dpSize3 = (int) DimensionUtils.dpToPx(3);
            top = this.getPaddingTop() < dpSize3 ? dpSize3 : this.getPaddingTop();
            bottom = this.getPaddingBottom() >= dpSize3 ? this.getPaddingBottom() : dpSize3;
            // An exact or unspecified width takes the spec size as is. For example, textSize 42
            // with both paddings below 3 dp at 9 px gives a height of 42 + 9 + 9 = 60.
            measured = top + bottom + this.textSize;
            this.setMeasuredDimension(size, measured);
        }

    }

    public final void setBold(boolean value) {
        this.bold = value;
        Paint paint = this.getTextPaint();
        paint.setTypeface(this.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.restart();
    }

    public final void setGradient(boolean value) {
        this.restart();
    }

    public final void setMaxWidth(int value) {
        // No restart happens, so the new cap applies at the next measure.
        this.maxWidth = value;
    }

    public final void setSpeed(long value) {
        // No restart happens, so the new speed applies when startScroll next builds an animator.
        this.speed = value;
    }

    public final void setText(String text) {
        try {
            // Percent-decoding runs once per new text. Malformed escapes throw, and the text is
            // then kept as is.
            this.text = URLDecoder.decode(text, "utf-8");
        } catch (Exception e) {
            this.text = text;
        }
        this.restart();
    }

    public final void setTextColor(int value) {
        this.textColor = value;
        this.getTextPaint().setColor(value);
        this.updateGradient();
        this.restart();
    }

    public final void setTextSize(int value) {
        // textSize also sets the baseline in onDraw and the height in onMeasure.
        this.textSize = value;
        this.getTextPaint().setTextSize((float) this.textSize);
        this.restart();
    }

    @Override
    public final void dispatchWindowFocusChanged(boolean hasFocus) {
        // Gaining window focus restarts from offset 0, and losing it stops the scroll.
        if (hasFocus) {
            this.restart();
        } else {
            this.stopScroll();
        }

    }

    public static void measureContent(MarqueeTextView view) {
        // Measured with the current paint, so typeface and size changes must come first. For
        // example, textWidth 250 plus paddings of 10 each is 270, which exceeds a measured width
        // of 240, so the text scrolls.
        view.textWidth = view.getTextPaint().measureText(view.text);
        view.overflowing = view.textWidth + (float) view.getPaddingStart() + (float) view.getPaddingEnd() > (float) view.getMeasuredWidth();
        view.startScroll();

    }

    {
        this.textPaint = kotlin.LazyKt.lazy(new MarqueePaintFactory(this));
    }
}
