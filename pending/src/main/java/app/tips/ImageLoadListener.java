/*
 * Bridges image-load callbacks to a DrawableRequestListener. Failures and ready resources are
 * forwarded unchanged, except that the resource is cast to Drawable, and both callbacks return
 * false no matter what the wrapped listener does. A separate size notification logs oversized
 * images at two levels.
 */
package app.tips;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;
import androidx.compose.ui.text.input.z0_2;

import app.glide2.DrawableTarget;
import app.image.blur.DrawableRequestListener;
import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements DrawableTarget {
   public final DrawableRequestListener listener;

   public ImageLoadListener(DrawableRequestListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
      // Any return value from the wrapped listener is discarded; this method's result is fixed at
      // false.
      this.listener.onLoadFailed(e, model, target, isFirstResource);
      return false;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
      // Cast without a check: a resource that is not a Drawable throws ClassCastException here,
      // before the listener is reached.
      Drawable drawable = (Drawable) resource;
      this.listener.onResourceReady(drawable, model, target, dataSource, isFirstResource);
      return false;
   }

   // Logs images whose memory size reaches one of the two thresholds.
   @Override
   public void notifyChanged(int size, Object model) {
      // 10485760 is 10 × 1024 × 1024, and sizes at or above it go out under
      // "GlideImageSizeOverflow" with type "error". Sizes from 2097152 (2 × 1024 × 1024) up to
      // 10485759 take the "warn" branch, and smaller sizes log nothing. For example, 3000000 logs
      // a warning and 12000000 logs an error.
      if (size >= 10485760) {
         android.support.v4.media.session.e_2.j(model,
                 z0_2.e(AppLogger.instance, "GlideImageSizeOverflow", l1_2.e("load ", model, " with error memory size ", size),
                 "type", "error"), "model", size, "size");
      } else if (size >= 2097152) {
         android.support.v4.media.session.e_2.j(model,
                 android.support.v4.media.d_2.j(AppLogger.instance, "GlideImageSizeOverflow",
                 l1_2.e("load ", model, " with warning memory size ", size), "type", "warn"), "model", size, "size");
      }

   }
}
