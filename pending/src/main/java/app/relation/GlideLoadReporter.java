/*
 * Passes Glide drawable load results on to a wrapped DrawableRequestListener and reports oversized
 * images. Both load callbacks forward every argument unchanged and return false regardless of the
 * delegate. notifyChanged chooses between an error-level and a warn-level report by byte count and
 * logs nothing for small images.
 */
package app.relation;

import android.graphics.drawable.Drawable;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import glidetarget.Target;

public final class GlideLoadReporter implements DrawableTarget {

    /**
     * Target of all forwarded calls; assigned in the constructor and final afterwards.
     */
    public final DrawableRequestListener delegate;

    public GlideLoadReporter(final DrawableRequestListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        // The resource arrives untyped, so a non-Drawable resource makes this cast throw
        // ClassCastException.
        final Drawable drawable = (Drawable) resource;
        this.delegate.onResourceReady(drawable, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        this.delegate.onLoadFailed(e, model, target, isFirstResource);
        return false;
    }

    @Override
    public final void notifyChanged(final int byteSize, final Object model) {
        // Reports images above 10 MB as errors and above 2 MB as warnings
        if (byteSize >= 10485760) {
            // The >= test means a byteSize of exactly 10485760 (10 × 1024 × 1024) is reported here
            // with type error.
            android.support.v4.media.session.e_2.j(model,
                    androidx.compose.ui.text.input.z0_2.e(AppLogger.instance, "GlideImageSizeOverflow",
                    androidx.appcompat.widget.l1_2.e("load ", model, " with warning memory size ", byteSize), "type", "error"),
                    "model", byteSize, "size");
        }
        else if (byteSize >= 2097152) {
            // Covers 2097152 to 10485759 bytes; for example 4000000 is reported with type warn,
            // and 1000000 falls through with no report.
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    androidx.appcompat.widget.l1_2.e("load ", model, " with error memory size ", byteSize), "type", "warn"),
                    "model", byteSize, "size");
        }
    }
}
