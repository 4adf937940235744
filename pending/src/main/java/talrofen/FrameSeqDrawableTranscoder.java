/*
 * Turns a FrameSeqDecoder resource into a Drawable resource by matching the decoder's runtime
 * class against the three types AnimatedImageDecoder builds. It then wraps the decoder in the
 * paired drawable and resource class.
 */
package talrofen;

import android.graphics.drawable.Drawable;

import cj.l_2;

import com.bumptech.glide.load.engine.Resource;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

/**
 * @desc 转换 Resource<FrameSeqDecoder> 为 Resource<Drawable>
 */
public final class FrameSeqDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<FrameSeqDecoder, Drawable> {

    @Override
    public final Resource<Drawable> D(Resource<FrameSeqDecoder> toTranscode,
                                     com.bumptech.glide.load.Options options) {
        final FrameSeqDecoder decoder = toTranscode.get();
        // Read once through c with the AUTO_PLAY key and copied to field k of whichever drawable
        // is built. Field i is set to false in every branch.
        final boolean isActiveFragment = options.c(AnimationOptions.AUTO_PLAY);
        if (decoder instanceof ti.b_2) {
            si.a_2 dr = new si.a_2((ti.b_2) decoder);
            dr.i = false;
            dr.k = isActiveFragment;
            return new ApngDrawableResource(dr, dr);
        } else if (decoder instanceof l_2) {
            bj.a_2 dr = new bj.a_2((l_2) decoder);
            dr.i = false;
            dr.k = isActiveFragment;
            return new WebpDrawableResource(dr, dr);
        } else if (decoder instanceof xi.g_2) {
            wi.a_2 dr = new wi.a_2((xi.g_2) decoder);
            dr.i = false;
            dr.k = isActiveFragment;
            return new PngDrawableResource(dr, dr);
        } else {
            // Any other decoder type yields null.
            return null;
        }
    }
}
