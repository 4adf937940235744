package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class TypedRequestManager extends RequestManager {
   @Override
   public final void r(RequestOptions options) {
      // Options are always stored as BitmapRequestOptions. Any other type is first applied onto a
      // fresh BitmapRequestOptions, so later casts to that class hold.
      if (options instanceof BitmapRequestOptions) {
         super.r(options);
      } else {
         super.r((new BitmapRequestOptions()).apply(options));
      }

   }

   @Override
   public final TranscodeRequestBuilder<Drawable> g() {
      return (TranscodeRequestBuilder)super.g();
   }

   @Override
   public final TranscodeRequestBuilder<Bitmap> c() {
      return (TranscodeRequestBuilder)super.c();
   }

   @Override
   public final RequestBuilder as(Class resourceClass) {
      // Every builder made here is a TranscodeRequestBuilder, owned by this manager and using its
      // context.
      return new TranscodeRequestBuilder<>(this.a, this, resourceClass, this.b);
   }

   @Override
   public final TranscodeRequestBuilder<Drawable> load(String string) {
      return (TranscodeRequestBuilder)super.load(string);
   }

   protected TypedRequestManager() {
      super(null, null, null, null);
   }
}
