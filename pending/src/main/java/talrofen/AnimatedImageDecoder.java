/*
 * Picks a FrameSeqDecoder for an image in a ByteBuffer using three checks, each paired with an
 * option (DISABLE_WEBP, DISABLE_APNG, DISABLE_PNG). handles runs the checks that their options
 * allow. decode repeats the same checks in the same order, wraps the buffer in a ByteBufferSource,
 * and builds l_2, ti.b_2 or xi.g_2 for the first match. The decoder comes back inside
 * DecoderResource, which reports the buffer's limit as its size.
 */
package talrofen;

import cj.l_2;
import cj.m_2;

import com.bumptech.glide.load.engine.Resource;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

import xi.h_2;

/**
 * @desc 解码动画
 */
public final class AnimatedImageDecoder implements com.bumptech.glide.load.ResourceDecoder<ByteBuffer, FrameSeqDecoder> {

    /**
     * Returns true only when a check passes while its option is off. A disabled option
     * short-circuits its term, so that check never runs. Each check gets its own a_2 wrapper over
     * bb.
     */
    @Override
    public final boolean handles(ByteBuffer bb, com.bumptech.glide.load.Options options) throws IOException {
        // 禁用了相应动画的解码
        return ((!options.get(AnimationOptions.DISABLE_WEBP) && m_2.a(new com.github.penfeizhou.animation.io.a_2(bb))) ||
                (!options.get(AnimationOptions.DISABLE_APNG) && ti.d_2.a(new com.github.penfeizhou.animation.io.a_2(bb))) ||
                (!options.get(AnimationOptions.DISABLE_PNG) && h_2.b(new com.github.penfeizhou.animation.io.a_2(bb))));
    }

    /**
     * Options are not read here; only handles applies the DISABLE_* flags. When no check matches,
     * the result is null.
     */
    @Override
    public final Resource<FrameSeqDecoder> decode(
            ByteBuffer source,
            int width,
            int height,
            com.bumptech.glide.load.Options options) throws IOException {
        ByteBufferSource imageSource = new ByteBufferSource(source);
        FrameSeqDecoder decoder;
        if (m_2.a(new com.github.penfeizhou.animation.io.a_2(source))) {
            decoder = new l_2(imageSource);
        } else if (ti.d_2.a(new com.github.penfeizhou.animation.io.a_2(source))) {
            decoder = new ti.b_2(imageSource);
        } else if (h_2.b(new com.github.penfeizhou.animation.io.a_2(source))) {
            decoder = new xi.g_2(imageSource);
        } else {
            return null;
        }
        // The size is source.limit(), so a buffer wrapping 40000 bytes reports 40000.
        return new DecoderResource(decoder, source.limit());
    }

    public static final class DecoderResource implements Resource<FrameSeqDecoder> {

        public final FrameSeqDecoder decoder;
        public final int size;

        public DecoderResource(FrameSeqDecoder decoder, int size) {
            this.decoder = decoder;
            this.size = size;
        }

        @Override
        public final Class<FrameSeqDecoder> getResourceClass() {
            return FrameSeqDecoder.class;
        }

        @Override
        public final FrameSeqDecoder get() {
            return decoder;
        }

        @Override
        public final int getSize() {
            return size;
        }

        @Override
        public final void recycle() {
            decoder.s();
        }
    }
}
