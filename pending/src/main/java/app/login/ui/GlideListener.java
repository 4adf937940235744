/*
 * Passes the two image-load callbacks on to the wrapped mb.g_2 unchanged: g for a failed load and
 * b for a loaded resource. In c it checks a reported size against two byte thresholds.
 */
package app.login.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;

import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class GlideListener implements nb.e0_2 {
    /**
     * Receives every forwarded callback. In g and b a parameter named target shadows this field,
     * so this.target is the delegate and target is the value passed through.
     */
    public final mb.g_2 target;

    public GlideListener(mb.g_2 target) {
        this.target = target;
    }

    @Override
    public boolean g(GlideException e, Object model,
                                com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        this.target.g(e, model, target, isFirstResource);
        return false;
    }

    @Override
    public boolean b(Object resource, Object model,
                                   com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
        // resource must be a Drawable, or this cast throws ClassCastException before the delegate
        // is reached.
        Drawable drawable = (Drawable) resource;
        this.target.b(drawable, model, target, dataSource, isFirstResource);
        return false;
    }

    @Override
    public void c(int size, Object key) {
        // The thresholds are 10,485,760 and 2,097,152 bytes. A size of 3,000,000 takes the second
        // branch with type "warn", a size of exactly 10,485,760 takes the first with "error", and
        // anything below 2,097,152 does nothing. Both branches pass AppLogger.instance, the name
        // "GlideImageSizeOverflow", the key and the size.
        if (size >= 1024 * 1024 * 10) {
            android.support.v4.media.session.e_2.j(key,
                    androidx.compose.ui.text.input.z0_2.e(AppLogger.instance, "GlideImageSizeOverflow",
                            l1_2.e("load ", key, " with warning memory size ", size), "type", "error"),
                    "model", size, "size");
        } else if (size >= 1024 * 1024 * 2) {
            android.support.v4.media.session.e_2.j(key,
                    android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                            l1_2.e("load ", key, " with error memory size ", size), "type", "warn"),
                    "model", size, "size");
        }
    }
}
