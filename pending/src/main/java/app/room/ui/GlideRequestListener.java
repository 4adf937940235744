/*
 * Adapts Glide drawable load callbacks to a delegate and reports oversized decoded images to
 * AppLogger. Both result callbacks pass their arguments to delegate unchanged and always return
 * false. onResourceSize has no delegate counterpart; it checks the reported byte size against two
 * fixed limits.
 */
package app.room.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide2.DrawableTarget;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideRequestListener implements DrawableTarget {
    public final mb.g_2 delegate;

    public GlideRequestListener(mb.g_2 drawableRequestListener) {
        this.delegate = drawableRequestListener;
    }

    @Override
    public final boolean b(Object obj, Object obj2, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean z2) {
        // The model result is cast to Drawable before forwarding, so any other type throws
        // ClassCastException.
        Drawable drawable = (Drawable) obj;
        this.delegate.b(drawable, obj2, target, dataSource, z2);
        return false;
    }

    // Reports images whose decoded size exceeds the memory thresholds
    @Override
    public final void onResourceSize(int i2, Object obj) {
        // 10485760 is 10 MiB and 2097152 is 2 MiB. Sizes of at least 10 MiB are passed with type
        // error, sizes from 2 MiB up to 10 MiB with type warn, and smaller sizes report nothing.
        // For example, 3145728 takes the second branch.
        if (i2 >= 10485760) {
            android.support.v4.media.session.e_2.j(obj,
                    z0_2.e(AppLogger.INSTANCE, "GlideImageSizeOverflow", l1_2.e("load ", obj, " with warning memory size ", i2),
                    "type", "error"), "model", i2, "size");
        } else if (i2 >= 2097152) {
            android.support.v4.media.session.e_2.j(obj,
                    android.support.v4.media.d_2.j(AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    l1_2.e("load ", obj, " with error memory size ", i2), "type", "warn"), "model", i2, "size");
        }
    }

    @Override
    public final boolean g(GlideException glideException, Object obj, com.bumptech.glide.request.target.Target<Drawable> target, boolean z2) {
        this.delegate.g(glideException, obj, target, z2);
        return false;
    }
}
