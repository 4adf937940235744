/*
 * Adapts a DrawableRequestListener to the DrawableTarget callbacks. Ready and failed loads are
 * forwarded unchanged to the wrapped listener, and notifyChanged sends a log event through
 * AppLogger when a reported size crosses one of two thresholds.
 */
package app.image.blur;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide2.DrawableTarget;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements DrawableTarget {
    public final DrawableRequestListener listener;

    public ImageLoadListener(DrawableRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
            DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        listener.onResourceReady(drawable, model, target, dataSource, isFirstResource);
        // Returning false, here and on failure, leaves Glide's normal target handling in place;
        // the wrapped listener only observes.
        return false;
    }

    @Override
    public final void notifyChanged(int size, Object model) {
        // 20 << 19 is 10,485,760 and 4 << 19 is 2,097,152, so the larger threshold must be checked
        // first. A size of 12,000,000 logs only the "error" type, 3,000,000 logs "warn", and
        // anything under 2,097,152 logs nothing.
        if (size >= (20 << 19)) {
            android.support.v4.media.session.e_2.j(model,
                    z0_2.e(AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with warning memory size ", size),
                    "type", "error"), "model", size, "size");
        } else if (size >= (4 << 19)) {
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", size), "type", "warn"),
                    "model", size, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
            boolean isFirstResource) {
        listener.onLoadFailed(e, model, target, isFirstResource);
        return false;
    }
}
