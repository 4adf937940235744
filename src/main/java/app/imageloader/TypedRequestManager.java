/*
 * Glide RequestManager that issues TranscodeRequestBuilder instances and keeps its default options
 * as BitmapRequestOptions.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class TypedRequestManager extends RequestManager {
   @Override
   protected final synchronized void setRequestOptions(RequestOptions options) {
      // Options of another class are applied onto a fresh BitmapRequestOptions before storing, so
      // the stored default always has this type. For example, a plain RequestOptions with a
      // placeholder becomes a BitmapRequestOptions with that placeholder.
      if (options instanceof BitmapRequestOptions) {
         super.setRequestOptions(options);
      } else {
         super.setRequestOptions((new BitmapRequestOptions()).apply(options));
      }

   }

   /**
    * The casts here and in asBitmap and load rely on the base methods creating builders through as
    * below.
    */
   @Override
   public final TranscodeRequestBuilder<Drawable> asDrawable() {
      return (TranscodeRequestBuilder<Drawable>)super.asDrawable();
   }

   @Override
   public final TranscodeRequestBuilder<Bitmap> asBitmap() {
      return (TranscodeRequestBuilder<Bitmap>)super.asBitmap();
   }

   @Override
   public final <ResourceType> TranscodeRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      // Every builder made through this manager is created here, bound to its Glide, this manager
      // and its context.
      return new TranscodeRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   @Override
   public final TranscodeRequestBuilder<Drawable> load(String string) {
      return (TranscodeRequestBuilder<Drawable>)super.load(string);
   }

   public TypedRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }
}
