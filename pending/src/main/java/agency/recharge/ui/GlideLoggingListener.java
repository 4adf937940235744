/*
 * Watches drawable image loads in two separate ways. It forwards load failures and ready resources
 * to the wrapped DrawableRequestListener. When notifyChanged reports a memory size, it logs
 * oversized loads through AppLogger. The forwarding callbacks share only that wrapped listener and
 * keep no other state.
 */
package agency.recharge.ui;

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

import target.Target;

public final class GlideLoggingListener implements DrawableTarget {
    public final DrawableRequestListener listener;

    public GlideLoggingListener(DrawableRequestListener drawableRequestListener) {
        this.listener = drawableRequestListener;
    }

    @Override
    public final void notifyChanged(int memorySize, Object model) {
        // Sizes of 10485760 and above take the error branch, sizes from 2097152 up to that take
        // the warn branch, and smaller sizes log nothing; for example 3000000 is logged as warn.
        // Both branches use the event name GlideImageSizeOverflow and differ only in the type
        // string and the message wording.
        if (memorySize >= 10485760) {
            e_2.j(model, z0_2.e(AppLogger.INSTANCE, "GlideImageSizeOverflow", l1_2.e("load ", model, " with error memory size ", memorySize), "type", "error"), "model", memorySize, "size");
        } else if (memorySize >= 2097152) {
            e_2.j(model, d_2.j(AppLogger.INSTANCE, "GlideImageSizeOverflow", l1_2.e("load ", model, " with warning memory size ", memorySize), "type", "warn"), "model", memorySize, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The wrapped listener's own return value is discarded, so this method reports false
        // whatever the listener returns.
        this.listener.onLoadFailed(glideException, model, target, isFirstResource);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable before it is forwarded, so a resource of any other type
        // throws ClassCastException here.
        this.listener.onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        return false;
    }
}
