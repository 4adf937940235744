/*
 * Turns a decoded FrameSeqDecoder into a Bitmap resource. It takes the Bitmap returned by the
 * decoder's d() and hands it to Glide's BitmapResource, backed by the pool that
 * AnimatedImageGlideModule supplies.
 */
package talrofen;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.io.IOException;

public final class FrameSeqBitmapTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<FrameSeqDecoder, Bitmap> {

    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public FrameSeqBitmapTranscoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource<Bitmap> D(Resource<FrameSeqDecoder> toTranscode,
                                   com.bumptech.glide.load.Options options) {
        FrameSeqDecoder decoder = toTranscode.get();
        try {
            // BitmapResource.obtain gives null for a null bitmap. An IOException from d() is
            // printed and also ends in null instead of propagating.
            return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(decoder.d(), bitmapPool);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
