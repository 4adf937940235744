/*
 * Glide decoder that turns a GIF decoder source into a Bitmap resource holding that decoder's next
 * frame, tied to the shared bitmap pool.
 */
package app.gif;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public final class GifFrameDecoder implements com.bumptech.glide.load.ResourceDecoder {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    // Every decoder source is accepted.
    @Override
    public final boolean handles(Object source, com.bumptech.glide.load.Options options) throws IOException {
        return true;
    }

    // Wraps the decoder's next frame as a bitmap resource.
    @Override
    public final Resource decode(Object source,
                            int width,
                            int height,
                            com.bumptech.glide.load.Options options) throws IOException {
        // Width, height and options are ignored. BitmapResource.obtain returns null when
        // getNextFrame yields no frame.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((com.bumptech.glide.gifdecoder.GifDecoder) source).getNextFrame(), this.bitmapPool);
    }

    public GifFrameDecoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
