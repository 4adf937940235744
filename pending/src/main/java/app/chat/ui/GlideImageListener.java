/*
 * Adapts Glide's load callbacks to a DrawableRequestListener and reports oversized image loads.
 * onResourceReady and onLoadFailed pass their arguments straight through and return false, so
 * Glide goes on with its default handling of the target. notifyChanged checks a size against two
 * fixed thresholds.
 */
package app.chat.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideImageListener implements DrawableTarget {
    /**
     * Receives every success and failure that Glide reports to this object.
     */
    public final DrawableRequestListener listener;

    public GlideImageListener(DrawableRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onResourceReady(Object object, Object model, Target target,
        DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException if Glide delivers a resource that is not a Drawable.
        listener.onResourceReady((Drawable) object, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final void notifyChanged(int newSize, Object model) {
        // 10485760 is 10 × 1024 × 1024 and 2097152 is 2 × 1024 × 1024. A size of 3000000 takes
        // only the second branch, 12000000 takes only the first, and anything under 2097152 logs
        // nothing.
        if (newSize >= 10485760) { //10M
            android.support.v4.media.session.e_2.j(model,
                    androidx.compose.ui.text.input.z0_2.e(AppLogger.instance, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with warning memory size ", newSize), "type", "error"), "model", newSize, "size");
        } else if (newSize >= 2097152) {
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", newSize), "type", "warn"), "model", newSize, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
        boolean isFirstResource) {
        listener.onLoadFailed(e, model, target, isFirstResource);
        return false;
    }

}
