/*
 * Adapts an image request listener to a DrawableRequestListener and adds memory-size checks. Load
 * results and failures go straight to the delegate, with the result cast to Drawable on the way.
 * notifyChanged logs a GlideImageSizeOverflow event through AppLogger.instance when a reported
 * size crosses either threshold.
 */
package app.discover;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;
import android.support.v4.media.session.e_2;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.image.blur.DrawableRequestListener;
import app.image.listener.ImageRequestListener;
import app.logging.AppLogger;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements ImageRequestListener {
    /**
     * Receives every success and failure callback, and is set once in the constructor.
     */
    public final DrawableRequestListener delegate;

    public GlideImageListener(DrawableRequestListener drawableRequestListener) {
        this.delegate = drawableRequestListener;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        DrawableRequestListener drawableRequestListener = this.delegate;
        // The resource must be a Drawable, or the cast throws ClassCastException before the
        // delegate is called.
        Drawable drawable = (Drawable) obj;
        drawableRequestListener.onResourceReady(drawable, obj2, target, dataSource, z);
        return false;
    }

    @Override
    public final void notifyChanged(int i, Object obj) {
        // Reports images whose memory size reaches 10 MB or 2 MB.
        if (i >= 1048576 * 10) {
            // Sizes of 10485760 or more take this branch and return, so the warning below is
            // skipped; for example, 12,000,000 logs once with type error.
            e_2.j(obj, z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", obj, " with error memory size ", i), "type", "error"), "model", i, "size");
            return;
        }
        // Sizes from 2097152 up to 10485759 log with type warn, for example 3,000,000; a size
        // below 2097152, such as 1,000,000, logs nothing.
        if (i >= 2097152) {
            e_2.j(obj, d_2.j(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", obj, " with warning memory size ", i), "type", "warn"), "model", i, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        DrawableRequestListener drawableRequestListener = this.delegate;
        drawableRequestListener.onLoadFailed(glideException, obj, target, z);
        return false;
    }
}
