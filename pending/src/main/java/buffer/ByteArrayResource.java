/*
 * Exposes a non-null byte array to Glide as a resource. The size Glide sees is the array length,
 * e.g. 4096 for a 4096-byte array.
 */
package buffer;

import com.bumptech.glide.load.engine.Resource;

import util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
   public final byte[] bytes;

   public ByteArrayResource(byte[] bytes) {
      Preconditions.checkNotNull(bytes);
      this.bytes = bytes;
   }

   @Override
   public final int getSize() {
      return this.bytes.length;
   }

   /**
    * Nothing is released here, so the same array stays reachable through get and the public field.
    */
   @Override
   public final void recycle() {
   }

   @Override
   public final Class<byte[]> getResourceClass() {
      return byte[].class;
   }

   @Override
   public final byte[] get() {
      return this.bytes;
   }
}
