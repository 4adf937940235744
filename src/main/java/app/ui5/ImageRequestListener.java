/*
 * Wraps a DrawableRequestListener so Glide load results reach it unchanged, and also reports
 * decoded image sizes that cross memory limits. Success and failure are forwarded to the delegate,
 * and notifyChanged sends a size report through AppLogger.
 */
package app.ui5;

import android.graphics.drawable.Drawable;


import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.image.blur.DrawableRequestListener;
import app.glide2.DrawableTarget;
import app.logging.AppLogger;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements DrawableTarget {

	public final DrawableRequestListener delegate;

	public ImageRequestListener(DrawableRequestListener listener) {
		this.delegate = listener;
	}

	@Override
	public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		this.delegate.onResourceReady(resource, model, target, dataSource, isFirstResource);
		// Returning false leaves the request unhandled, so Glide still delivers the resource to
		// its target after the delegate runs.
		return false;
	}

	// Reports images whose memory size reaches 10 MiB or 2 MiB.
	@Override
	public final void notifyChanged(int size, Object model) {
		// The checks are inclusive and run from the larger limit down, so 2097152 is a warn,
		// 3000000 is a warn and 12000000 is an error with one report only; anything below 2097152
		// is not reported.
		if(size >= 10485760) {
			AppLogger.instance.report("GlideImageSizeOverflow", "load " + model + " with error memory size " + size, kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("type", "error"), kotlin.TuplesKt.to("model", model), kotlin.TuplesKt.to("size", size)));
		} else if(size >= 2097152) {
			AppLogger.instance.report("GlideImageSizeOverflow", "load " + model + " with warning memory size " + size, kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("type", "warn"), kotlin.TuplesKt.to("model", model), kotlin.TuplesKt.to("size", size)));
		}

	}

	@Override
	public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
		this.delegate.onLoadFailed(exception, model, target, isFirstResource);
		// As on success, false lets Glide go on with its usual failure handling.
		return false;
	}
}
