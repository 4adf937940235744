/*
 * Wraps a DrawableRequestListener as a DrawableTarget. Load failures and ready resources are
 * forwarded to the delegate unchanged. notifyChanged reports, through AppLogger under the
 * GlideImageSizeOverflow tag, any image whose size reaches one of two thresholds.
 */
package app.glide4;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;
import android.support.v4.media.session.e_2;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public final class GlideImageSizeListener implements DrawableTarget {

    public GlideImageSizeListener(DrawableRequestListener delegate) {
        this.delegate = delegate;
    }

    public final DrawableRequestListener delegate;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.delegate.onLoadFailed(e, model, target, isFirstResource);
        // Returning false tells Glide the event was not consumed, so the target's normal failure
        // handling still runs after the delegate.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.delegate.onResourceReady(resource, model, target, dataSource,  isFirstResource);
        return false;
    }

    @Override
    public void notifyChanged(int size, Object model) {
        // Thresholds are checked largest first. 10485760 (10 × 1024 × 1024) and above is logged
        // with type error. From 2097152 (2 × 1024 × 1024) up to that, it is logged with type warn.
        // Anything smaller is not logged; for example, 3000000 produces one warn entry.
        if (size >= 10485760) {
            e_2.j(model,
                    z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with warning memory size ", size),
                    "type", "error"), "model", size, "size");
        } else if (size >= 2097152) {
            e_2.j(model,
                    d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    l1_2.e("load ", model, " with error memory size ", size), "type", "warn"), "model", size, "size");
        }
    }

}
