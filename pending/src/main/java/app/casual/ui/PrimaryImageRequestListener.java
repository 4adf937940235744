/*
 * Passes image load callbacks on to a DrawableRequestListener and reports large loads as log
 * events. onResourceReady and onLoadFailed go straight to the delegate. notifyChanged takes a size
 * and a model, and hands an event to EventFields.putAndSend only when the size reaches one of two
 * thresholds.
 */
package app.casual.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.media.LogEventHelper;
import android.support.v4.media.session.EventFields;

import androidx.appcompat.widget.MessageFormats;
import androidx.compose.ui.text.input.LogEventFactory;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;
import target.LoadTarget;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class PrimaryImageRequestListener implements DrawableTarget {
    public final DrawableRequestListener delegate;

    public PrimaryImageRequestListener(DrawableRequestListener drawableRequestListener) {
        this.delegate = drawableRequestListener;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, LoadTarget target, DataSource dataSource, boolean z) {
        // The cast throws ClassCastException if the resource is not a Drawable. False is returned
        // whatever the delegate does.
        this.delegate.onResourceReady((Drawable) obj, obj2, target, dataSource, z);
        return false;
    }

    @Override
    public final void notifyChanged(int i, Object obj) {
        // 10 * 1024 * 1024 = 10,485,760. Sizes at or above this build an event tagged "error", and
        // the else-if keeps them from also building the "warn" one.
        if (i >= 1024*1024*10) { // 10MB
            EventFields.putAndSend(obj,
                    LogEventFactory.newEvent(AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    MessageFormats.concat("load ", obj, " with warning memory size ", i), "type", "error"), "model", i, "size");
        } else if (i >= 1024*1024*2) { // 2MB
            // Covers 2,097,152 up to 10,485,759 and tags the event "warn". For example, 5,000,000
            // lands here, while anything below 2,097,152 reports nothing.
            EventFields.putAndSend(obj,
                    LogEventHelper.newEvent(AppLogger.INSTANCE, "GlideImageSizeOverflow",
                    MessageFormats.concat("load ", obj, " with error memory size ", i), "type", "warn"), "model", i, "size");
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, LoadTarget<Drawable> target, boolean z) {
        this.delegate.onLoadFailed(glideException, obj, target, z);
        return false;
    }
}
