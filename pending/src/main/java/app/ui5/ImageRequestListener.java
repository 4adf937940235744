package app.ui5;

import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;
import android.support.v4.media.session.e_2;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.image.blur.DrawableRequestListener;
import app.glide2.DrawableTarget;
import app.logging.AppLogger;
import target.RequestTarget;

/**
 * Adapts Drawable load callbacks to a DrawableRequestListener and logs large decoded images.
 */
public final class ImageRequestListener implements DrawableTarget {

	public final DrawableRequestListener delegate;

	public ImageRequestListener(DrawableRequestListener listener) {
		this.delegate = listener;
	}

	@Override
	public final boolean onResourceReady(Object resource, Object model, RequestTarget target, DataSource dataSource, boolean isFirstResource) {
		// A resource that is not a Drawable throws ClassCastException before the delegate sees it.
		Drawable item = (Drawable)resource;
		this.delegate.onResourceReady(item, model, target, dataSource, isFirstResource);
		// Always false, whatever the delegate does with the result.
		return false;
	}

	// Reports images whose memory size reaches 10 MiB or 2 MiB.
	@Override
	public final void notifyChanged(int size, Object model) {
		// The larger bound is checked first: 10485760 is 10 MiB and 2097152 is 2 MiB. A 12 MiB
		// image logs once, and anything under 2 MiB logs nothing.
		if(size >= 10485760) {
			e_2.j(model, z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with warning memory size ", size), "type", "error"), "model", size, "size");
		} else if(size >= 2097152) {
			e_2.j(model, d_2.j(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with error memory size ", size), "type", "warn"), "model", size, "size");
		}

	}

	@Override
	public final boolean onLoadFailed(GlideException exception, Object model, RequestTarget<Drawable> target, boolean isFirstResource) {
		this.delegate.onLoadFailed(exception, model, target, isFirstResource);
		return false;
	}
}
