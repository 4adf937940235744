/*
 * Coroutine body that turns a loaded drawable into a Compose painter for a GlideImageNode. Bitmap
 * drawables are first shrunk so neither side exceeds the node's requested size or the options'
 * maximum bitmap side, keeping the aspect ratio; other drawables pass through unscaled. The
 * options' optional transform then runs on the result, and DrawablePainters.asPainter wraps it.
 * There are no suspension points, so a single invokeSuspend call does all the work.
 */
package app.glide2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ScaleDrawableJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Drawable drawable;
    public final GlideImageNode target;

    public ScaleDrawableJob(GlideImageNode node, Drawable drawable, kotlin.coroutines.Continuation<? super ScaleDrawableJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.target = node;
        this.drawable = drawable;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ScaleDrawableJob(this.target, this.drawable, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it at once; the body
        // does not use the scope argument.
        return ((ScaleDrawableJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Downscales bitmaps larger than the requested size, then applies the optional transform.
    @Override
    public final Object invokeSuspend(Object obj) {
        float f;
        float min;
        kotlin.ResultKt.throwOnFailure(obj);
        GlideImageNode node = this.target;
        DrawableTransform drawableTransform = node.getOptions().getTranscoder();
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            // A null size from the node means no layout bound, so only the maximum bitmap side
            // limits scaling.
            ImageSize size = node.sizeProvider().getSize();
            if (size == null) {
                size = ImageSize.UNBOUNDED;
            }
            int i = node.getOptions().getMaxBitmapSideSize();
            // Each bound is the smaller of the requested side and the configured cap; a bound of
            // zero or less leaves that axis unscaled.
            float min2 = Math.min(size.width, i);
            int i2 = this.target.getOptions().getMaxBitmapSideSize();
            float min3 = Math.min(size.height, i2);
            if (min2 > 0.0f) {
                float width = ((BitmapDrawable) drawable).getBitmap().getWidth();
                f = (width <= min2 || width <= 0.0f) ? 1.0f : min2 / ((BitmapDrawable) drawable).getBitmap().getWidth();
            } else {
                f = 1.0f;
            }
            if (min3 > 0.0f) {
                float height = ((BitmapDrawable) drawable).getBitmap().getHeight();
                min = (height <= min3 || height <= 0.0f) ? 1.0f : min3 / ((BitmapDrawable) drawable).getBitmap().getHeight();
            } else {
                min = 1.0f;
            }
            // The smaller factor wins, so both sides fit and the aspect ratio holds. Example: a
            // 4000x3000 bitmap with unbounded size and a cap of 1000 gives a width factor of 0.25
            // and a height factor of 0.333, so the result is 1000x750.
            float min4 = Math.min(min, f);
            boolean z = min4 == 1.0f;
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (!z) {
                // Scaled without bitmap filtering; the int casts truncate, so fractional pixel
                // sizes round down.
                bitmapDrawable = new BitmapDrawable(Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), (int) (bitmapDrawable.getBitmap().getWidth() * min4), (int) (bitmapDrawable.getBitmap().getHeight() * min4), false));
            }
            drawable = bitmapDrawable;
        }
        if (drawableTransform != null) {
            Drawable transform = drawableTransform.transform(drawable);
            // A null transform result keeps the scaled drawable.
            if (transform != null) {
                drawable = transform;
            }
        }
        return DrawablePainters.asPainter(drawable);
    }
}
