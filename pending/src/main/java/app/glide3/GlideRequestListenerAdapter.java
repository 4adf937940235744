/*
 * Bridges Glide request events to a DrawableRequestListener delegate and reports oversized images.
 * Load failures and ready resources pass straight to the delegate. Size notifications at or above
 * either byte threshold lead to calls that receive AppLogger.instance, the model, the size and the
 * event name GlideImageSizeOverflow, with a different type label for each threshold.
 */
package app.glide3;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

import com.bumptech.glide.request.target.Target;

public final class GlideRequestListenerAdapter implements DrawableTarget {
    public final DrawableRequestListener delegate;

    public GlideRequestListenerAdapter(DrawableRequestListener drawableRequestListener) {
        this.delegate = drawableRequestListener;
    }

    @Override
    public final void notifyChanged(int i, Object obj) {
        // Reports images whose decoded size reaches 10 MiB or 2 MiB
        if (i >= 10485760) {
            // Because the checks form an else-if chain, a size takes at most one branch:
            // 12,000,000 bytes takes only this one, 3,000,000 takes only the next, and 1,000,000
            // takes neither.
            android.support.v4.media.session.e_2.j(obj, z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", obj, " with warning memory size ", i), "type", "error"), "model", i, "size");
        } else if (i >= 2097152) {
            android.support.v4.media.session.e_2.j(obj, android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", obj, " with error memory size ", i), "type", "warn"), "model", i, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
        this.delegate.onLoadFailed(glideException, obj, target, z);
        // The delegate has already been called, and returning false does not claim the failure as
        // consumed.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean z) {
        // The resource must be a Drawable, since this cast throws ClassCastException for any other
        // type.
        this.delegate.onResourceReady((Drawable) obj, model, target, dataSource, z);
        return false;
    }
}
