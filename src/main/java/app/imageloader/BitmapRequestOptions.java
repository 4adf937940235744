/*
 * Glide RequestOptions subclass whose overrides only call the superclass and cast the result, so
 * chained calls keep the BitmapRequestOptions type. The casts rely on the base methods returning
 * this same object, or for clone a copy of the same runtime class. TypedRequestManager stores its
 * default options as this type and converts other options through apply.
 */
package app.imageloader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class BitmapRequestOptions extends RequestOptions {
   @Override
   public final BitmapRequestOptions transform(Transformation<Bitmap> transformation) {
      return (BitmapRequestOptions)super.transform(transformation);
   }

   @Override
   public final BitmapRequestOptions theme(Resources.Theme theme) {
      return (BitmapRequestOptions)super.theme(theme);
   }

   @Override
   public final BitmapRequestOptions skipMemoryCache(boolean enabled) {
      return (BitmapRequestOptions)super.skipMemoryCache(enabled);
   }

   @Override
   public final BitmapRequestOptions signature(Key key) {
      return (BitmapRequestOptions)super.signature(key);
   }

   /**
    * Stores a typed decoder or loader option; the Y parameter ties the value to the option's type.
    */
   @Override
   public final <Y> BitmapRequestOptions set(Option<Y> option, Y value) {
      return (BitmapRequestOptions)super.set(option, value);
   }

   @Override
   public final BitmapRequestOptions priority(Priority priority) {
      return (BitmapRequestOptions)super.priority(priority);
   }

   @Override
   public final BitmapRequestOptions placeholder(Drawable drawable) {
      return (BitmapRequestOptions)super.placeholder(drawable);
   }

   @Override
   public final BitmapRequestOptions placeholder(int value) {
      return (BitmapRequestOptions)super.placeholder(value);
   }

   /**
    * Sets a fixed target width and height in pixels, used instead of the target view's size.
    */
   @Override
   public final BitmapRequestOptions override(int width, int height) {
      return (BitmapRequestOptions)super.override(width, height);
   }

   /**
    * After lock, further changes to these options fail in Glide; clone first to get an editable
    * copy.
    */
   @Override
   public final BitmapRequestOptions lock() {
      return (BitmapRequestOptions)super.lock();
   }

   @Override
   public final BitmapRequestOptions error(Drawable drawable) {
      return (BitmapRequestOptions)super.error(drawable);
   }

   @Override
   public final BitmapRequestOptions error(int value) {
      return (BitmapRequestOptions)super.error(value);
   }

   @Override
   public final BitmapRequestOptions downsample(DownsampleStrategy strategy) {
      return (BitmapRequestOptions)super.downsample(strategy);
   }

   @Override
   public final BitmapRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (BitmapRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public final BitmapRequestOptions decode(Class<?> resourceClass) {
      return (BitmapRequestOptions)super.decode(resourceClass);
   }

   /**
    * Returns a copy with the same runtime class, so the cast holds and edits to the copy leave the
    * original untouched.
    */
   @Override
   public final BitmapRequestOptions clone() {
      return (BitmapRequestOptions)super.clone();
   }

   /**
    * Merges another options object into this one. TypedRequestManager passes foreign
    * RequestOptions here to convert them.
    */
   @Override
   public final BitmapRequestOptions apply(BaseRequestOptions<?> options) {
      return (BitmapRequestOptions)super.apply(options);
   }
}
