package app.gif;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Turns the decoder's next frame into a bitmap resource. Width, height and options are ignored, so
 * the frame size comes from the decoder.
 */
public final class GifFrameDecoder implements com.bumptech.glide.load.ResourceDecoder {
    public final oa.c_2 bitmapPool;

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
        return ua.e_2.c(((ka.a_2) source).a(), this.bitmapPool);
    }

    public GifFrameDecoder(oa.c_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
