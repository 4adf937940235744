package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {
  /**
   * Returns the first result other than -1. A null stream, an empty parser list or no match gives
   * -1.
   */
  public static int a(
      ArrayPool byteArrayPool,
      InputStream is,
      List<ImageHeaderParser> parsers)
      throws IOException {

    if (is == null) {
      return -1;
    }

    // Wrapping gives mark/reset support, buffered through the pool. The mark limit below is
    // 5242880 = 5 × 1024 × 1024 bytes.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position that we're at. We'll then iterate over the list of parsers,
    // trying to determine the image type for each. After we're done, we'll reset the input stream
    // to this position.
    is.mark(5242880);

    int result = -1;

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        result = parser.a(is, byteArrayPool);
      } finally {
        // Reset in finally so every parser starts from the marked position, even after another
        // parser throws.
        is.reset();
      }

      if (result != -1) {
        break;
      }
    }

    return result;
  }

  /**
   * Same loop as the int variant, but UNKNOWN means "no answer" and ends the search only when
   * another type is found.
   */
  public static ImageHeaderParser.ImageType c(
      ArrayPool byteArrayPool,
      InputStream is,
      List<ImageHeaderParser> parsers)
      throws IOException {

    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position that we're at. We'll then iterate over the list of parsers,
    // trying to determine the image type for each. After we're done, we'll reset the input stream
    // to this position.
    is.mark(5242880);

    ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        result = parser.d(is);
      } finally {
        is.reset();
      }

      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        break;
      }
    }

    return result;
  }

  /**
   * A null buffer gives UNKNOWN. An empty parser list also gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType b(
      List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.b(buffer);
      } finally {
        // Runs after every parser, even when one throws, before the next parser gets the buffer.
        gb.a_2.c(buffer);
      }

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
