/*
 * Forwards Glide drawable load callbacks to a wrapped DrawableRequestListener and reports large
 * decoded sizes to AppLogger. The success callback is typed to Drawable, so no cast is needed, and
 * both callbacks return false whatever the delegate does. notifyChanged picks one of two report
 * levels from the byte count and sends a tag, a message and a map of type, model and size.
 */
package app.relation;

import android.graphics.drawable.Drawable;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadListener implements DrawableTarget {

    public final DrawableRequestListener delegate;

    public GlideLoadListener(final DrawableRequestListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        this.delegate.onResourceReady(resource, model, target, dataSource, isFirstResource);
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
            // Taken for byteSize >= 10485760 (10 × 1024 × 1024), the boundary included; the map
            // carries type error.
            AppLogger.instance.report("GlideImageSizeOverflow", "load " + model + " with error memory size " + byteSize,
                    kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("type", "error"), kotlin.TuplesKt.to("model", model), kotlin.TuplesKt.to("size", byteSize)));
        }
        else if (byteSize >= 2097152) {
            // Taken from 2097152 up to 10485759 bytes; for example 5000000 gives type warn, and
            // smaller sizes report nothing.
            AppLogger.instance.report("GlideImageSizeOverflow", "load " + model + " with warning memory size " + byteSize,
                    kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("type", "warn"), kotlin.TuplesKt.to("model", model), kotlin.TuplesKt.to("size", byteSize)));
        }
    }
}
