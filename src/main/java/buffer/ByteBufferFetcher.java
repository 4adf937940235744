/*
 * Glide DataRewinder over one ByteBuffer: each rewindAndGet resets position to 0 and returns the
 * same buffer, so a decoder can read it again from the start. The factory wraps each buffer in a
 * new rewinder.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder {
   public final ByteBuffer buffer;

   public ByteBufferFetcher(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public final void cleanup() {
   }

   @Override
   public final Object rewindAndGet() throws IOException {
      ByteBuffer data = this.buffer;
      ((Buffer) data).position(0);
      return data;
   }

   public static final class ByteBufferFetcherFactory implements DataRewinder.Factory {
      @Override
      public final DataRewinder build(Object data) {
         // Throws ClassCastException if data isn't a ByteBuffer.
         return new ByteBufferFetcher((ByteBuffer)data);
      }

      @Override
      public final Class<ByteBuffer> getDataClass() {
         return ByteBuffer.class;
      }
   }
}
