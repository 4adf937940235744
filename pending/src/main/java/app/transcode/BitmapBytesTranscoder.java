/*
 * Encodes a Bitmap resource as JPEG bytes at quality 100 and returns them as a byte-array
 * resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.glide.option.Options;

import buffer.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapBytesTranscoder() {
    this.format = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Override public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    // The input is recycled right after compression, so callers must not use it after transcode
    // returns.
    toTranscode.recycle();
    return new ByteArrayResource(os.toByteArray());
  }

}
