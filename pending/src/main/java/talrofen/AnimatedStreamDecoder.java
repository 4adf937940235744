/*
 * Adapts InputStream input to AnimatedImageDecoder. handles applies the same three option-gated
 * checks to the stream. decode reads the whole stream into memory, wraps the bytes in a ByteBuffer
 * and delegates, so the decoder choice and the returned resource come from AnimatedImageDecoder.
 */
package talrofen;

import cj.m_2;

import com.bumptech.glide.load.engine.Resource;
import com.github.penfeizhou.animation.decode.FrameSeqDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import xi.h_2;

public final class AnimatedStreamDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, FrameSeqDecoder> {

    /**
     * Declared as the generic ByteBuffer decoder, but the constructor accepts only an
     * AnimatedImageDecoder.
     */
    public final com.bumptech.glide.load.ResourceDecoder<ByteBuffer, FrameSeqDecoder> byteBufferDecoder;

    public AnimatedStreamDecoder(AnimatedImageDecoder byteBufferDecoder) {
        this.byteBufferDecoder = byteBufferDecoder;
    }

    @Override
    public final boolean handles(InputStream source, com.bumptech.glide.load.Options options) throws IOException {
        // 禁用了相应动画的解码
        return ((!options.get(AnimationOptions.DISABLE_WEBP) && m_2.a(new com.github.penfeizhou.animation.io.c_2(source))) ||
                (!options.get(AnimationOptions.DISABLE_APNG) && ti.d_2.a(new com.github.penfeizhou.animation.io.c_2(source))) ||
                (!options.get(AnimationOptions.DISABLE_PNG) && h_2.b(new com.github.penfeizhou.animation.io.c_2(source))));
    }

    @Override
    public final Resource<FrameSeqDecoder> decode(InputStream source, int width, int height,
                                             com.bumptech.glide.load.Options options) throws IOException {
        byte[] data = null;
        // Both the output's initial capacity and the read buffer are 16384 bytes. A 40000-byte
        // stream needs at least three reads (16384, 16384, 7232) before read returns -1.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            int size;
            while ((size = source.read(buffer)) != -1) {
                baos.write(buffer, 0, size);
            }
            baos.flush();
            data = baos.toByteArray();
        } catch (IOException e) {
            // 读取失败时不解码
            throw e;
        }
        // A read failure is thrown to the caller, so any bytes already read are dropped and
        // nothing is decoded.
        if (data != null) {
            // ByteBuffer.wrap shares the array with position 0 and limit data.length, so the
            // resource size equals the number of bytes read.
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);

            return byteBufferDecoder.decode(byteBuffer, width, height, options);
        }
        return null;
    }
}
