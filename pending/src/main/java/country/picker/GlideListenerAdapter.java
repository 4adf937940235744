/*
 * Adapts image-load callbacks to a g_2 delegate: success and failure calls are forwarded unchanged
 * and both return false, while large size reports are logged under "GlideImageSizeOverflow".
 */
package country.picker;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;
import android.support.v4.media.session.e_2;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

import app.image.blur.g_2;

import app.glide2.e0_2;

public final class GlideListenerAdapter implements e0_2 {
    public final g_2 delegate;

    public GlideListenerAdapter(g_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean b(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.delegate.b((Drawable) resource, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final void c(int estimatedSize, Object logTag) {
        // 10 * 1024 * 1024 is 10,485,760 and 2 * 1024 * 1024 is 2,097,152; sizes at or above the
        // first are tagged "error", sizes from the second up to the first are tagged "warn", and
        // smaller ones log nothing.
        if (estimatedSize >= 10 * 1024 * 1024) {
            AppLogger instance = AppLogger.INSTANCE;
            String logKey = "GlideImageSizeOverflow";
            String description = l1_2.e("load ", logTag, " with warning memory size ", estimatedSize);
            e_2.j(logTag, z0_2.e(instance, logKey, description, "type", "error"), "model", estimatedSize, "size");
        } else if (estimatedSize >= 2 * 1024 * 1024 ) {
            AppLogger logger = AppLogger.INSTANCE;
            String tag = "GlideImageSizeOverflow";
            String message = l1_2.e("load ", logTag, " with error memory size ", estimatedSize);

            e_2.j(logTag, d_2.j(logger, tag, message, "type", "warn"), "model", estimatedSize, "size");
        }
    }

    @Override
    public final boolean g(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.delegate.g(e, model, target, isFirstResource);
        return false;
    }
}
