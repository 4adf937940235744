/*
 * Holds the ByteBuffer that AnimatedImageDecoder.decode passes to the decoder it builds.
 */
package talrofen;

import java.nio.ByteBuffer;

/**
 * @desc ByteBuffer 的数据源
 */
public final class ByteBufferSource extends aj.a_2 {
    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

}
