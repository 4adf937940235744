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

import app.glide.option.BitmapTransformation;
import app.glide.option.CacheKey;
import option.Option;
import signature.IntSignature;

/**
 * Builder whose overrides cast results back to TranscodeRequestBuilder, so chained calls keep the
 * subclass and its generic type. A superclass call that returned another class would make the cast
 * throw ClassCastException.
 */
public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder {
   @Override
   public final BaseRequestOptions C(BitmapTransformation transformation) {
      return (TranscodeRequestBuilder)this.D(transformation, true);
   }

   @Override
   public final BaseRequestOptions theme(Resources.Theme theme) {
      return (TranscodeRequestBuilder)super.theme(theme);
   }

   @Override
   public final BaseRequestOptions y(boolean enabled) {
      // The enabled argument is not passed on. skipCache is always called with true.
      return this.skipCache(true);
   }

   @Override
   public final BaseRequestOptions x(CacheKey key) {
      return (TranscodeRequestBuilder)super.x(key);
   }

   @Override
   public final BaseRequestOptions priority(Priority priority) {
      return (TranscodeRequestBuilder)super.priority(priority);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> s(Drawable drawable) {
      return (TranscodeRequestBuilder)super.s(drawable);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> r(int value) {
      return (TranscodeRequestBuilder)super.r(value);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> override(int width, int height) {
      return (TranscodeRequestBuilder)super.override(width, height);
   }

   @Override
   public final BaseRequestOptions o() {
      return (TranscodeRequestBuilder)super.o();
   }

   @Override
   public final BaseRequestOptions n() {
      return (TranscodeRequestBuilder)super.n();
   }

   @Override
   public final BaseRequestOptions m() {
      return (TranscodeRequestBuilder)super.m();
   }

   @Override
   public final BaseRequestOptions l() {
      this.t = true;
      return this;
   }

   public final TranscodeRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      return (TranscodeRequestBuilder)super.transition(transitionOptions);
   }

   @Override
   public final BaseRequestOptions i(int value) {
      return (TranscodeRequestBuilder)super.i(value);
   }

   /**
    * Calls the superclass y directly. Calling this.y here would route back through the override
    * above and pass true again.
    */
   public final TranscodeRequestBuilder<TranscodeType> skipCache(boolean enabled) {
      return (TranscodeRequestBuilder)super.y(enabled);
   }

   public final <Y> TranscodeRequestBuilder<TranscodeType> w(Option<Y> option, Y value) {
      return (TranscodeRequestBuilder)super.w(option, value);
   }

   @Override
   public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
      return (TranscodeRequestBuilder)super.downsample(strategy);
   }

   @Override
   public final BaseRequestOptions decode(Class resourceClass) {
      return (TranscodeRequestBuilder)super.decode(resourceClass);
   }

   /**
    * Any Throwable from building or applying the signature is caught, and the builder is returned
    * as it was. Callers never see a failure from this method.
    */
   public final TranscodeRequestBuilder<TranscodeType> withSignatureId(int id) {
      BaseRequestOptions options;
      try {
         options = this.x(new IntSignature(id));
      } catch (Throwable e) {
         options = this;
      }

      return (TranscodeRequestBuilder)options;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // clone, c_5 and J_2 all end in the superclass J_2, so all three give the same kind of copy.
      return (TranscodeRequestBuilder)super.J_2();
   }

   @Override
   public final BaseRequestOptions c_5() {
      return (TranscodeRequestBuilder)super.J_2();
   }

   @Override
   public final RequestBuilder J_2() {
      return (TranscodeRequestBuilder)super.J_2();
   }

   public final TranscodeRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
      return (TranscodeRequestBuilder)super.apply(options);
   }

   public final TranscodeRequestBuilder<TranscodeType> M(RequestListener<TranscodeType> listener) {
      return (TranscodeRequestBuilder)super.M(listener);
   }

   @Override
   public final BaseRequestOptions E() {
      return (TranscodeRequestBuilder)super.E();
   }

   public final TranscodeRequestBuilder<TranscodeType> F(RequestListener<TranscodeType> listener) {
      return (TranscodeRequestBuilder)super.F(listener);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> h(Drawable drawable) {
      return (TranscodeRequestBuilder)super.h(drawable);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> g(int value) {
      return (TranscodeRequestBuilder)super.g(value);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (TranscodeRequestBuilder)super.diskCacheStrategy(strategy);
   }

   @Override
   public final RequestBuilder P(Object model) {
      // P, load(String) and load(File) all go through R. load(Uri) is the one that uses the
      // superclass load instead.
      return (TranscodeRequestBuilder)this.R(model);
   }

   @Override
   public final TranscodeRequestBuilder<TranscodeType> load(String string) {
      return (TranscodeRequestBuilder)this.R(string);
   }

   @Override
   public final RequestBuilder load(File file) {
      return (TranscodeRequestBuilder)this.R(file);
   }

   @Override
   public final RequestBuilder load(Uri uri) {
      return (TranscodeRequestBuilder)super.load(uri);
   }

   /**
    * Passes null for all four superclass arguments.
    */
   protected TranscodeRequestBuilder() {
      super(null, null, null, null);
   }

   /**
    * Package-private, so only this package can build one. TypedRequestManager.as is where that
    * happens.
    */
   TranscodeRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }
}
