/*
 * Forwards each ready or failed load to the wrapped DrawableRequestListener and returns false, and
 * screens decoded sizes in notifyChanged. Sizes of 10 MiB or more pass a "type" of "error" along
 * with AppLogger.instance, "GlideImageSizeOverflow" and a message built from model and size. Sizes
 * from 2 MiB up to that pass "warn", and smaller sizes do nothing.
 */
package app.glide.listener;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide.target.ImageTarget;
import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideRequestListenerWrapper implements DrawableTarget {
    public final DrawableRequestListener imageListener;

    public GlideRequestListenerWrapper(DrawableRequestListener listener) {
        this.imageListener = listener;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        // Resources that are not Drawables fail here with ClassCastException before the listener
        // sees them.
        imageListener.onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public final void notifyChanged(int size, Object model) {
        // Worked bands: 10,485,760 bytes and above take the first branch, and 2,097,152 up to
        // 10,485,759 take the second. For example, 4,194,304 (4 MiB) gives "warn".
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
