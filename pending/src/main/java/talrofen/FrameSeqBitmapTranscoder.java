package talrofen;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.io.IOException;

public final class FrameSeqBitmapTranscoder implements za.d_2<FrameSeqDecoder, Bitmap> {

    public final oa.c_2 bitmapPool;

    public FrameSeqBitmapTranscoder(oa.c_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Produces a still Bitmap from the decoder using the shared pool. Returns null when reading
     * the frame throws IOException.
     */
    @Override
    public final Resource<Bitmap> D(Resource<FrameSeqDecoder> toTranscode,
                                   com.bumptech.glide.load.Options options) {
        FrameSeqDecoder decoder = toTranscode.get();
        try {
            return ua.e_2.c(decoder.d(), bitmapPool);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
