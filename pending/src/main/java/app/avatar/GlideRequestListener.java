/*
 * Adapts a DrawableRequestListener to the DrawableTarget callbacks. Success and failure calls go
 * to the delegate unchanged except for a Drawable cast, and both return false. notifyChanged is
 * not forwarded: it logs the model and size through AppLogger when size crosses one of two
 * thresholds, and logs nothing below them.
 */
package app.avatar;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.image.blur.DrawableRequestListener;
import app.glide2.DrawableTarget;
import imagetarget.Target;
import app.logging.AppLogger;

public final class GlideRequestListener implements DrawableTarget {

    /**
     * Receives every success and failure callback; size reports never reach it.
     */
    public final DrawableRequestListener delegate;

    public GlideRequestListener(DrawableRequestListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // A resource that is not a Drawable throws ClassCastException here, before the delegate is
        // called.
        Drawable drawable = (Drawable) resource;
        delegate.onResourceReady(drawable, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model,
                     Target<Drawable> target, boolean isFirstResource) {
        delegate.onLoadFailed(e, model, target, isFirstResource);
        return false;
    }

    // Reports loaded images whose memory size reaches 10 MB or 2 MB.
    @Override
    public final void notifyChanged(int size, Object model) {
        // 10 * 1024 * 1024 is 10485760. Because the branches are if/else-if, a size of 12000000 is
        // logged once, by this branch only.
        if (size >= 10 * 1024 * 1024) {
            android.support.v4.media.session.e_2.j(model,
                    androidx.compose.ui.text.input.z0_2.e(
                            AppLogger.instance,
                            "GlideImageSizeOverflow",
                            androidx.appcompat.widget.l1_2.e("load ", model, " with warning memory size ", size),
                            "type",
                            "error"
                    ),
                    "model", size,
                    "size"
            );
        } else if (size >= 2 * 1024 * 1024) {
            // This branch covers 2097152 through 10485759. For example, 3000000 is logged here,
            // while 1000000 falls through both tests and nothing is logged.
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(
                            AppLogger.instance,
                            "GlideImageSizeOverflow",
                            androidx.appcompat.widget.l1_2.e("load ", model, " with error memory size ", size),
                            "type", "warn"
                    ),
                    "model", size,
                    "size"
            );
        }
    }

}
