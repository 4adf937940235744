/*
 * Adapts a DrawableRequestListener to the DrawableTarget callbacks: load results and failures pass
 * straight through, and notifyChanged reports oversized loads under the GlideImageSizeOverflow tag
 * with type, model and size entries.
 */
package app.privilege.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

public final class ForwardingImageListener implements DrawableTarget {
    public final DrawableRequestListener listener;

    public ForwardingImageListener(DrawableRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so any other resource type throws ClassCastException
        // before the listener is reached.
        Drawable drawable = (Drawable) resource;
        this.listener.onResourceReady(drawable, model, target, dataSource, isFirstResource);
        // False is returned after forwarding, whatever the listener itself returns.
        return false;
    }

    // Reports image loads whose memory size passes the warn or error threshold
    @Override
    public final void notifyChanged(int size, Object model) {
        // The larger limit is tested first, so a size of 10485760 or more gets only the
        // error-typed report. For example, 3000000 falls to the warn branch and 1000000 is not
        // reported at all.
        if (size >= 10485760) {
            android.support.v4.media.session.e_2.j(model,
                    z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with warning memory size ", size),
                    "type", "error"), "model", size, "size");
        } else if (size >= 2097152) {
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", size), "type", "warn"), "model", size, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        this.listener.onLoadFailed(e, model, target, isFirstResource);
        // The failure is forwarded with the same arguments, and false is returned in every case.
        return false;
    }
}
