/*
 * Turns a Drawable resource into bytes by checking its runtime type and delegating: bitmap
 * drawables go to the Bitmap transcoder and GIF drawables go to the GIF transcoder.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.bitmap.PooledBitmapResource;
import app.gif.GifDrawable;
import app.glide.option.Options;
import app.pool.BitmapPool;
import app.transcode.gif.GifBytesTranscoder;

import com.bumptech.glide.load.engine.Resource;

/** An {@link ResourceTranscoder} that converts {@link Drawable}s into byte arrays. */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;

  public DrawableBytesTranscoder(
      BitmapPool bitmapPool,
      BitmapBytesTranscoder bitmapBytesTranscoder,
      GifBytesTranscoder gifBytesTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapBytesTranscoder = bitmapBytesTranscoder;
    this.gifBytesTranscoder = gifBytesTranscoder;
  }

  @Override
  public final Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      // The bitmap is wrapped in a pooled resource so it fits the Bitmap transcoder's input type;
      // that transcoder recycles the resource it is given.
      return bitmapBytesTranscoder.transcode(PooledBitmapResource.obtain(bitmap, bitmapPool), options);
    }

    if (drawable instanceof GifDrawable) {
      // The cast goes through the raw Resource type because generic types cannot be narrowed
      // directly; the instanceof check above makes it hold.
      return gifBytesTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
    }
    // Any other Drawable type yields null, which callers must handle.
    return null;
  }
}
