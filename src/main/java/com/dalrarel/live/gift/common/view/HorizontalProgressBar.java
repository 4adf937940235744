/*
 * Draws a horizontal progress bar as two rounded paths: a full-width background and a fill whose
 * right edge follows animatedProgress. Styling comes from the styled attributes read in the
 * constructor and can be changed later through setters, most of which call invalidate. setProgress
 * stores the target in progress and either jumps animatedProgress to it or starts a ValueAnimator
 * from the current animated value; onDraw reads only animatedProgress. Each shape is painted with
 * a solid color or a horizontal gradient chosen by applyPaint, and x coordinates pass through
 * mirrorIfRtl so that the bar can grow from the right in RTL layouts.
 */
package com.dalrarel.live.gift.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.gift2.AttrIds;

import app.gift.listeners.BackgroundPaintFactory;
import listeners.ProgressBarListener;
import app.gift.listeners.ProgressPaintFactory;
import app.gift.listeners.ProgressAnimatorListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HorizontalProgressBar extends View {
    public final AttributeSet attrs;
    public int progressColor;
    public int progressGradientStartColor;
    public int progressGradientEndColor;
    public int bgColor;
    public int bgGradientStartColor;
    public int bgGradientEndColor;
    /**
     * Corner radius in pixels, because getDimension converts the attribute; it is used for both
     * the background and the fill.
     */
    public float radius;
    /**
     * Inset at each end of the track: a progress of 0 still fills edgeSize pixels, and a progress
     * of 1 stops edgeSize short of the right edge.
     */
    public float edgeSize;
    /**
     * Target value set through setProgress; onDraw never reads it directly.
     */
    public float progress;
    public boolean smoothScroll;
    public int scrollDuration;
    public Interpolator scrollInterpolator;
    public boolean supportRtl;
    /**
     * Value actually drawn; it trails progress while an animation runs.
     */
    public float animatedProgress;
    public boolean rtl;
    /**
     * Copied in onSizeChanged; both stay 0 until the first size change.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * These rectangles and paths are reused and reset on every onDraw call.
     */
    public final RectF bgRect;
    public final Lazy bgPaintLazy;
    public final RectF progressRect;
    public final Lazy progressPaintLazy;
    public final Path bgPath;
    public final Path progressPath;
    public ValueAnimator progressAnimator;
    /**
     * Pixel size used for the AT_MOST measure mode, with no density scaling.
     */
    public final int defaultWidth;
    public final int defaultHeight;
    public static final int ZERO = 0;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, ZERO);
        this.attrs = attrs;
        this.progressColor = -16711936;
        this.bgColor = -7829368;
        this.scrollDuration = 300;
        this.scrollInterpolator =  new LinearInterpolator();
        this.supportRtl = true;
        this.bgRect = new RectF();
        BackgroundPaintFactory bgFactory = new BackgroundPaintFactory(this);
        this.bgPaintLazy = LazyKt.lazy(bgFactory);
        this.progressRect = new RectF();
        ProgressPaintFactory progressFactory =new  ProgressPaintFactory(this);
        this.progressPaintLazy =  LazyKt.lazy(progressFactory);
        this.bgPath =  new Path();
        this.progressPath  = new Path();
        this.defaultWidth = 24;
        this.defaultHeight = 24;
        // These are indices into AttrIds.attrIds; each read falls back to the field's current
        // value when the attribute is absent.
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, AttrIds.attrIds);
        // Read while smoothScroll is still false, so the initial progress is applied without
        // animation. Moving this below the smoothScroll read could start an animator from the
        // constructor.
        this.setProgress(array.getFloat(4, this.progress));
        this.animatedProgress = this.progress;
        this.setProgressColor(array.getColor(5, this.progressColor));
        this.setProgressGradientStartColor(array.getColor(7, this.progressGradientStartColor));
        this.setProgressGradientEndColor(array.getColor(6, this.progressGradientEndColor));
        this.setBgColor(array.getColor(0, this.bgColor));
        this.setBgGradientStartColor(array.getColor(2, this.bgGradientStartColor));
        this.setBgGradientEndColor(array.getColor(1, this.bgGradientEndColor));
        this.setRadius(array.getDimension(8, this.radius));
        this.setEdgeSize(array.getDimension(3, this.edgeSize));
        this.supportRtl = array.getBoolean(12, this.supportRtl);
        this.setSmoothScroll(array.getBoolean(11, this.smoothScroll));
        this.scrollDuration = array.getInteger(9, this.scrollDuration);
        // The fallback is a real framework resource id, so this branch normally runs and replaces
        // the LinearInterpolator set above with one loaded from resources.
        int interpolatorResId = array.getResourceId(10, android.R.anim.linear_interpolator);
        if (interpolatorResId > 0) {
            this.scrollInterpolator = AnimationUtils.loadInterpolator(this.getContext(), interpolatorResId);
        }

        // A TypedArray must be recycled after use, and nothing reads array after this point.
        array.recycle();
    }

    // Solid color unless both gradient colors are set; a single gradient color is used as solid.
    public static void applyPaint(Paint paint, int solidColor, int startColor, int endColor, float startX, float endX) {
        // Clearing the shader first lets a paint that drew a gradient on the last frame switch
        // back to a solid color. A color value of 0 means unset here, so a fully transparent color
        // can't be chosen as a gradient end. Example in RTL with width 200: startX is 200 and endX
        // is 0, so the gradient runs from startColor at the right to endColor at the left.
        paint.setShader(null);
        if (startColor == ZERO && endColor == ZERO) {
            paint.setColor(solidColor);
        } else if (startColor == ZERO) {
            paint.setColor(endColor);
        } else if (endColor == ZERO) {
            paint.setColor(startColor);
        } else {
            Shader gradient = new LinearGradient(startX, 0.0F, endX, 0.0F, startColor, endColor, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

    private final Paint getBgPaint() {
        final Lazy lazy = this.bgPaintLazy;
        // BackgroundPaintFactory builds the Paint on first access, and the same instance is
        // returned afterwards.
        return (Paint) lazy.getValue();
    }

    private final Paint getProgressPaint() {
        final Lazy lazy = this.progressPaintLazy;
        return (Paint) lazy.getValue();
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // AT_MOST, the usual wrap_content case, always gets the 24-pixel default even when more
        // space is offered; EXACTLY and UNSPECIFIED take the spec size.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? this.defaultWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? this.defaultHeight : MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // 1 is View.LAYOUT_DIRECTION_RTL.
        this.rtl = layoutDirection == 1;
    }

    // Mirrors an x coordinate horizontally when RTL is supported and active.
    public final float mirrorIfRtl(float position) {
        // Example with width 200 in RTL: 30 becomes 170 and 0 becomes 200. This reads getWidth
        // while onDraw passes viewWidth; the two agree once layout has run.
        return !this.supportRtl ? position : (this.rtl ? (float) this.getWidth() - position : position);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path bgPath = this.bgPath;
        bgPath.reset();
        RectF bgRect = this.bgRect;
        float mirrorLeft = this.mirrorIfRtl(0.0F);
        float top = 0.0F;
        float mirrorRight = this.mirrorIfRtl((float) this.viewWidth);
        float bottom = (float) this.viewHeight;
        bgRect.set(mirrorLeft, top, mirrorRight, bottom);
        float bgRadius = this.radius;
        bgPath.addRoundRect(bgRect, bgRadius, bgRadius, Path.Direction.CCW);
        // The background gradient spans the whole view width.
        applyPaint(this.getBgPaint(), this.bgColor, this.bgGradientStartColor, this.bgGradientEndColor, this.mirrorIfRtl(0.0F), this.mirrorIfRtl((float) this.viewWidth));
        canvas.drawPath(bgPath, this.getBgPaint());
        float trackWidth = (float) this.viewWidth;
        trackWidth -= 2 * this.edgeSize;
        // Example: width 200, edgeSize 10 and animatedProgress 0.5 give a track of 180 and a fill
        // edge at x = 100.
        float edge = trackWidth * this.animatedProgress + this.edgeSize;
        // When the bar is shorter than its rounded ends, shift it left and clip it to the background shape.
        boolean overlap = ( edge < (2 * this.radius));
        // Example: radius 10 and edge 15 count as overlap, so the fill rectangle runs from -5 to
        // 15 and its rounded left end falls outside the view.
        float progressStart = overlap ? (edge - (2 * this.radius)) : 0.0F;
        RectF progressRect = this.progressRect;
        progressRect.set(this.mirrorIfRtl(progressStart), 0.0F, this.mirrorIfRtl(edge), (float) this.viewHeight);
        Path progressPath = this.progressPath;
        progressPath.reset();
        float progressRadius = this.radius;
        progressPath.addRoundRect(progressRect, progressRadius, progressRadius, Path.Direction.CCW);
        if (overlap) {
            // Intersecting with the background path trims the fill to the background's rounded
            // outline, so a short fill keeps the bar's left curve.
            progressPath.op(bgPath, Path.Op.INTERSECT);
        }

        // The fill gradient spans only the fill rectangle, so the whole start-to-end color range
        // is squeezed into whatever length is filled.
        applyPaint(this.getProgressPaint(), this.progressColor, this.progressGradientStartColor, this.progressGradientEndColor, this.mirrorIfRtl(progressStart), this.mirrorIfRtl(edge));
        canvas.drawPath(progressPath, this.getProgressPaint());
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float value) {
        float previousProgress = this.animatedProgress;
        // This compares with the drawn value, not the stored target, so retargeting mid-animation
        // starts from what is on screen.
        if (!(value == previousProgress)) {
            if (this.smoothScroll) {
                ValueAnimator placeholder = this.progressAnimator;
                if (placeholder != null) {
                    // The previous animator is paused so it stops pushing values before the new
                    // one starts.
                    placeholder.pause();
                }
                ValueAnimator newAnimator = ValueAnimator.ofFloat(previousProgress , value );
                ValueAnimator.AnimatorUpdateListener updateListener = new ProgressAnimatorListener(this);
                newAnimator.addUpdateListener(updateListener);
                newAnimator.setInterpolator(this.scrollInterpolator);
                // Interpolator and duration are read here, so changing them later affects only the
                // next animated setProgress.
                newAnimator.setDuration((long) this.scrollDuration);
                this.progressAnimator = newAnimator;
                newAnimator.start();
            } else {
                this.animatedProgress = value;
                this.invalidate();
            }
        } else {
            // An unchanged value still triggers a redraw.
            this.invalidate();
        }
        // Stored on every path, so getProgress returns the target even while the drawn value is
        // still moving.
        this.progress = value;
    }
    public final Interpolator getScrollInterpolator() {
        return this.scrollInterpolator;
    }


    public final void setScrollInterpolator(Interpolator value) {
        this.scrollInterpolator = value;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final void setProgressColor(int value) {
        this.progressColor = value;
        this.invalidate();
    }

    public final int getProgressGradientStartColor() {
        return this.progressGradientStartColor;
    }

    public final void setProgressGradientStartColor(int value) {
        this.progressGradientStartColor = value;
        this.invalidate();
    }

    public final int getProgressGradientEndColor() {
        return this.progressGradientEndColor;
    }

    public final void setProgressGradientEndColor(int value) {
        this.progressGradientEndColor = value;
        this.invalidate();
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final void setBgColor(int value) {
        this.bgColor = value;
        this.invalidate();
    }

    public final int getBgGradientStartColor() {
        return this.bgGradientStartColor;
    }

    public final void setBgGradientStartColor(int value) {
        this.bgGradientStartColor = value;
        this.invalidate();
    }

    public final int getBgGradientEndColor() {
        return this.bgGradientEndColor;
    }

    public final void setBgGradientEndColor(int value) {
        this.bgGradientEndColor = value;
        this.invalidate();
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float value) {
        this.radius = value;
        this.invalidate();
    }

    public final float getEdgeSize() {
        return this.edgeSize;
    }

    public final void setEdgeSize(float value) {
        this.edgeSize = value;
        this.invalidate();
    }

    public final boolean getSmoothScroll() {
        return this.smoothScroll;
    }

    /**
     * This affects only later setProgress calls; a running animation continues.
     */
    public final void setSmoothScroll(boolean value) {
        this.smoothScroll = value;
        this.invalidate();
    }

    public final int getScrollDuration() {
        return this.scrollDuration;
    }

    public final void setScrollDuration(int value) {
        this.scrollDuration = value;
    }

    public final boolean getSupportRtl() {
        return this.supportRtl;
    }
    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final void setOnProgressBarListener(ProgressBarListener listener)
    {
        // nothing to do
    }
    public final void setSupportRtl(boolean value) {
        // Unlike the color setters this doesn't invalidate, so the change shows at the next
        // redraw.
        this.supportRtl = value;
    }
}
