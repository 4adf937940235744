/*
 * Decodes GIFs that arrive as input streams by buffering the whole stream into a byte array and
 * handing it to a ByteBuffer-based decoder. handles accepts a stream only when animation is not
 * disabled and the header parsers identify the data as GIF. decode reads the stream in 16 KB
 * chunks, wraps the bytes and passes width, height and options through unchanged.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements com.bumptech.glide.load.ResourceDecoder {
    public final com.bumptech.glide.load.ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    // Only GIF streams are handled, and only while animation is enabled.
    @Override
    public final boolean handles(Object o, com.bumptech.glide.load.Options options) throws IOException {
        InputStream source = (InputStream) o;
        // The disable-animation option defaults to false in GifOptions, so streams are checked
        // unless a caller turns animation off.
        if (!options.get(GifOptions.disableAnimation).booleanValue()) {
            if (com.bumptech.glide.load.a_2.c(this.arrayPool, source, this.parsers) == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }

        return false;
    }

    // Reads the whole stream into memory and hands it to the byte buffer decoder.
    @Override
    public final Resource decode(Object o,
                            int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        InputStream source = (InputStream) o;
        ByteArrayOutputStream outbuff = new ByteArrayOutputStream(16384);

        byte[] contents = null;

        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read;
                // read returns -1 at end of stream; a read that returns 0 bytes simply loops
                // again.
                if ((read = source.read(buffer)) == -1) {
                    break;
                }

                // Only the bytes actually read are copied. For example, a 40000-byte stream
                // arrives as chunks of 16384, 16384 and 7232 bytes.
                outbuff.write(buffer, 0, read);
            }

            outbuff.flush();
            contents = outbuff.toByteArray();
        } catch (IOException e) {
            // Priority 5 is Android's warning level. A read failure leaves contents null, so
            // decode returns null instead of throwing.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }

        Resource<GifDrawable> result;
        if (contents == null) {
            result = null;
        } else {
            // The buffer wraps the collected array directly, covering exactly the bytes that were
            // read.
            ByteBuffer data = ByteBuffer.wrap(contents);
            result = this.byteBufferDecoder.decode(data, width, height, options);
        }

        return result;
    }

    public StreamGifDecoder(List parsers, ByteBufferGifDecoder byteBufferDecoder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }
}
