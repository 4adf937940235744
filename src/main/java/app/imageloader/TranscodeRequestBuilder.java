/*
 * Glide RequestBuilder subclass handed out by TypedRequestManager.as. Each override calls the
 * superclass and casts back, so chained calls keep TranscodeRequestBuilder and its TranscodeType.
 * The casts assume the base methods return this builder, or for clone a copy of the same class.
 * skipMemoryCache is routed through skipCache, and withSignatureId adds an int cache signature
 * while tolerating failure. The constructor is package-private, so builders come only from code in
 * this package.
 */
package app.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.signature.ObjectKey;

public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
   @Override
   public final TranscodeRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
      return (TranscodeRequestBuilder<TranscodeType>)super.transform(transformation);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
      return (TranscodeRequestBuilder<TranscodeType>)super.theme(theme);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
      // Both public names end in the single superclass call inside skipCache.
      return this.skipCache(enabled);
   }

   /**
    * The key becomes part of the cache key, so changing it forces a fresh load of the same model.
    */
   @Override
   public final TranscodeRequestBuilder<TranscodeType> signature(Key key) {
      return (TranscodeRequestBuilder<TranscodeType>)super.signature(key);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> priority(Priority priority) {
      return (TranscodeRequestBuilder<TranscodeType>)super.priority(priority);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
      return (TranscodeRequestBuilder<TranscodeType>)super.placeholder(drawable);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> placeholder(int value) {
      return (TranscodeRequestBuilder<TranscodeType>)super.placeholder(value);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> override(int width, int height) {
      return (TranscodeRequestBuilder<TranscodeType>)super.override(width, height);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> lock() {
      // Locks the builder's options against further change; clone gives an editable copy.
      return (TranscodeRequestBuilder<TranscodeType>)super.lock();
   }

   /**
    * Sets how the loaded resource appears in its target; the bound admits options for
    * TranscodeType or a supertype.
    */
   public final TranscodeRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      return (TranscodeRequestBuilder<TranscodeType>)super.transition(transitionOptions);
   }

   /**
    * Calls the superclass skipMemoryCache directly; calling this.skipMemoryCache here would route
    * back through the override above.
    */
   public final TranscodeRequestBuilder<TranscodeType> skipCache(boolean enabled) {
      return (TranscodeRequestBuilder<TranscodeType>)super.skipMemoryCache(enabled);
   }

   public final <Y> TranscodeRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
      return (TranscodeRequestBuilder<TranscodeType>)super.set(option, value);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (TranscodeRequestBuilder<TranscodeType>)super.downsample(strategy);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
      return (TranscodeRequestBuilder<TranscodeType>)super.decode(resourceClass);
   }

   /**
    * Wraps the int in an ObjectKey signature, so id 3 and id 4 yield different cache keys for the
    * same URL and bumping the id bypasses cached results. If signature throws, the builder comes
    * back unchanged and unsigned.
    */
   public final TranscodeRequestBuilder<TranscodeType> withSignatureId(int id) {
      BaseRequestOptions<?> options;
      try {
         options = this.signature(new ObjectKey(id));
      } catch (Throwable e) {
         // Any Throwable lands here, so the caller still gets a usable builder, just without a
         // signature.
         options = this;
      }

      return (TranscodeRequestBuilder<TranscodeType>)options;
   }

   /**
    * Returns a copy that can serve as a template; later changes to the copy do not affect this
    * builder.
    */
   @Override
   public final TranscodeRequestBuilder<TranscodeType> clone() {
      return (TranscodeRequestBuilder<TranscodeType>)super.clone();
   }

   public final TranscodeRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
      return (TranscodeRequestBuilder<TranscodeType>)super.apply(options);
   }

   /**
    * Replaces any listeners already set with this one.
    */
   public final TranscodeRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
      return (TranscodeRequestBuilder<TranscodeType>)super.listener(listener);
   }

   /**
    * Adds this listener to the existing ones instead of replacing them.
    */
   public final TranscodeRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
      return (TranscodeRequestBuilder<TranscodeType>)super.addListener(listener);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> error(Drawable drawable) {
      return (TranscodeRequestBuilder<TranscodeType>)super.error(drawable);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> error(int value) {
      return (TranscodeRequestBuilder<TranscodeType>)super.error(value);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (TranscodeRequestBuilder<TranscodeType>)super.diskCacheStrategy(strategy);
   }

   /**
    * The model may be any type Glide has a loader for; the typed overloads below cover String,
    * File and Uri.
    */
   @Override
   public final TranscodeRequestBuilder<TranscodeType> load(Object model) {
      return (TranscodeRequestBuilder<TranscodeType>)super.load(model);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> load(String string) {
      return (TranscodeRequestBuilder<TranscodeType>)super.load(string);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> load(File file) {
      return (TranscodeRequestBuilder<TranscodeType>)super.load(file);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> load(Uri uri) {
      return (TranscodeRequestBuilder<TranscodeType>)super.load(uri);
   }

   /**
    * Package-private, so only code in app.imageloader, such as TypedRequestManager.as, constructs
    * it.
    */
   TranscodeRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }
}
