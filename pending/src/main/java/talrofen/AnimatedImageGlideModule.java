/*
 * Registers the animated-image pipeline with Glide in b. One AnimatedImageDecoder takes ByteBuffer
 * input directly and InputStream input through AnimatedStreamDecoder. Two transcoders then turn
 * the resulting FrameSeqDecoder into a Drawable or a Bitmap, and the Bitmap one uses glide.a as
 * its pool.
 */
package talrofen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimatedImageGlideModule extends bb.d_2 {
    @Override
    public final void b(
            Context context,
            Glide glide,
            Registry registry) {
        AnimatedImageDecoder animatedImageDecoder = new AnimatedImageDecoder();
        com.bumptech.glide.load.ResourceDecoder<InputStream, FrameSeqDecoder> decoder = new AnimatedStreamDecoder(animatedImageDecoder);

        // 把 InputStream 解码器插到 legacy_prepend_all 分组的最前面
        cb.e_2 decoderRegistry = registry.c;
        // The list is changed while holding the lock on registry.c, and index 0 puts the new entry
        // ahead of any entry already in that list.
        synchronized (decoderRegistry) {
            decoderRegistry.a("legacy_prepend_all").add(0, new cb.e_2.a_2(InputStream.class, FrameSeqDecoder.class, decoder));
        }
        registry.i(ByteBuffer.class, animatedImageDecoder);

        //注册FrameSeqDecoder到对应的Drawable的转码器
        registry.l(FrameSeqDecoder.class, Drawable.class, new FrameSeqDrawableTranscoder());
        //注册FrameSeqDecoder到Bitmap的转码器
        registry.l(FrameSeqDecoder.class, Bitmap.class, new FrameSeqBitmapTranscoder(glide.a));
    }
}
