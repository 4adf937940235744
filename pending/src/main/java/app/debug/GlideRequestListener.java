/*
 * Adapts request callbacks to a wrapped drawable listener and screens load sizes. Ready and failed
 * events are forwarded unchanged to imageListener, and false is then returned. notifyChanged sorts
 * a byte size into two bands. At 10 MiB and up it passes AppLogger.instance,
 * "GlideImageSizeOverflow", a message built from model and size, and a "type" of "error". From 2
 * MiB up to that, it passes "warn".
 */
package app.debug;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide.target.ImageTarget;
import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideRequestListener implements DrawableTarget {
    public final DrawableRequestListener imageListener;

    public GlideRequestListener(DrawableRequestListener listener) {
        this.imageListener = listener;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if a resource that is not a Drawable arrives.
        imageListener.onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final void notifyChanged(int size, Object model) {
        // 10 * 1024 * 1024 = 10,485,760 and 2 * 1024 * 1024 = 2,097,152. For example, 12,000,000
        // takes this branch, 3,000,000 takes the next one, and 1,000,000 passes nothing on.
        if (size >= 10 * 1024 * 1024) {
            android.support.v4.media.session.e_2.j(model,
                    z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with warning memory size ", size),
                    "type", "error"), "model", size, "size");
        } else if (size >= 2 * 1024 * 1024) {
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", size), "type", "warn"), "model", size, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
        imageListener.onLoadFailed(e, model, target, isFirstResource);
        return false;
    }
}
