/*
 * Wraps a Bitmap resource in a BitmapDrawable resource built against the given Resources.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.bitmap.BitmapDrawableResource;
import app.glide.option.Options;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = resources;
  }

  @Override public final Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
    // A null input gives null instead of throwing; otherwise the bitmap resource is handed to
    // BitmapDrawableResource along with resources.
    return toTranscode == null ? null : new BitmapDrawableResource(resources, toTranscode);
  }

}
