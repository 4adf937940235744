package wallet.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.glide2.DrawableTarget;
import app.logging.AppLogger;

/**
 * Glide request listener that pipes events to another listener while also logging
 * oversized images.
 *
 * <p>Wrapper forwards Glide callbacks to the wrapped {@link mb.g_2} while
 * detecting excessively large resources and reporting them through {@link AppLogger}.
 */
public final class GlideLoadListener implements DrawableTarget {
    /**
     * Gets every success and failure callback. Its return values are ignored.
     */
    public final mb.g_2 listener;

    public GlideLoadListener(mb.g_2 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean b(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The wrapped listener's result is dropped, and this always returns false.
        this.listener.b(drawable, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final void notifyChanged(int size, Object model) {
        // 10 MiB and above
        if (size >= 10485760) {
            android.support.v4.media.session.e_2.j(model,
                    androidx.compose.ui.text.input.z0_2.e(AppLogger.instance, "GlideImageSizeOverflow",
                    androidx.appcompat.widget.l1_2.e("load ", model, " with warning memory size ", size), "type", "error"),
                    "model", size, "size");
        // 2 MiB and above
        } else if (size >= 2097152) {
            android.support.v4.media.session.e_2.j(model,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                    androidx.appcompat.widget.l1_2.e("load ", model, " with error memory size ", size), "type", "warn"),
                    "model", size, "size");
        }
    }

    @Override
    public final boolean g(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Failures are forwarded unchanged, and false is returned whatever the wrapped listener
        // returns.
        this.listener.g(e, model, target, isFirstResource);
        return false;
    }
}
