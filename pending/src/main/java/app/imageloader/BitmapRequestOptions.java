package app.imageloader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.glide.option.BitmapTransformation;
import app.glide.option.CacheKey;
import option.Option;

/**
 * Each override casts the superclass result back to BitmapRequestOptions, so chained calls keep
 * this type. If a superclass call ever returns another class, that cast throws ClassCastException.
 */
public final class BitmapRequestOptions extends RequestOptions {
   @Override
   public final BaseRequestOptions C(BitmapTransformation transformation) {
      // Goes through D with true as the second argument instead of calling the superclass C.
      return (BitmapRequestOptions)this.D(transformation, true);
   }

   @Override
   public final BaseRequestOptions theme(Resources.Theme theme) {
      return (BitmapRequestOptions)super.theme(theme);
   }

   @Override
   public final BaseRequestOptions y(boolean enabled) {
      return (BitmapRequestOptions)super.y(enabled);
   }

   @Override
   public final BaseRequestOptions x(CacheKey key) {
      return (BitmapRequestOptions)super.x(key);
   }

   @Override
   public final BaseRequestOptions w(Option option, Object value) {
      return (BitmapRequestOptions)super.w(option, value);
   }

   @Override
   public final BaseRequestOptions priority(Priority priority) {
      return (BitmapRequestOptions)super.priority(priority);
   }

   @Override
   public final BaseRequestOptions s(Drawable drawable) {
      return (BitmapRequestOptions)super.s(drawable);
   }

   @Override
   public final BaseRequestOptions r(int value) {
      return (BitmapRequestOptions)super.r(value);
   }

   @Override
   public final BaseRequestOptions override(int width, int height) {
      return (BitmapRequestOptions)super.override(width, height);
   }

   @Override
   public final BaseRequestOptions o() {
      return (BitmapRequestOptions)super.o();
   }

   @Override
   public final BaseRequestOptions n() {
      return (BitmapRequestOptions)super.n();
   }

   @Override
   public final BaseRequestOptions m() {
      return (BitmapRequestOptions)super.m();
   }

   @Override
   public final BaseRequestOptions l() {
      // Sets t directly and returns this without calling the superclass l.
      this.t = true;
      return this;
   }

   @Override
   public final BaseRequestOptions i(int value) {
      return (BitmapRequestOptions)super.i(value);
   }

   @Override
   public final BaseRequestOptions h(Drawable drawable) {
      return (BitmapRequestOptions)super.h(drawable);
   }

   @Override
   public final BaseRequestOptions g(int value) {
      return (BitmapRequestOptions)super.g(value);
   }

   @Override
   public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
      return (BitmapRequestOptions)super.downsample(strategy);
   }

   @Override
   public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (BitmapRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public final BaseRequestOptions decode(Class resourceClass) {
      return (BitmapRequestOptions)super.decode(resourceClass);
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // clone delegates to the superclass c_5, so clone() and c_5() give the same kind of copy.
      return (BitmapRequestOptions)super.c_5();
   }

   @Override
   public final BaseRequestOptions c_5() {
      return (BitmapRequestOptions)super.c_5();
   }

   @Override
   public final BaseRequestOptions b() {
      return (BitmapRequestOptions)super.b();
   }

   @Override
   public final BitmapRequestOptions apply(BaseRequestOptions<?> options) {
      return (BitmapRequestOptions)super.apply(options);
   }

   @Override
   public final BaseRequestOptions E() {
      return (BitmapRequestOptions)super.E();
   }
}
