package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of a file.
 */
public final class LineReader implements Closeable {
    private static final byte CR = 13;
    private static final byte LF = 10;

    /**
     * Buffered data is stored here; null once the reader is closed.
     */
    public byte[] buf;

    /**
     * Position of the next unread byte in the buffer.
     */
    public int pos;

    /**
     * One greater than the last valid byte in the buffer. This value can
     * be -1, in which case we must read data out of the {@code inputStream}.
     */
    public int end;

    /**
     * The underlying raw source.
     */
    public final InputStream inputStream;
    public final Charset charset;

    /**
     * Constructs a new buffered reader with a buffer of 8192 bytes.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset fails with a NullPointerException before the equality check.
        if (charset == null) {
            throw null;
        }
        // Only Charsets.DEFAULT is accepted; any other charset is rejected here, not at read time.
        if (!charset.equals(Charsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    /**
     * @return the next line, without its line terminator
     * @throws EOFException when the stream ends before a line feed
     */
    public final String readLine() throws IOException {
        // readLine and close lock the same stream, so a concurrent close cannot null buf mid-read.
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more bytes if we have reached the current end of the buffer.
            if (pos >= end) {
                int read = inputStream.read(buf, 0, buf.length);
                if (read == -1) {
                    // End of stream at a line start throws rather than returning null; callers
                    // detect the last line by catching EOFException.
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }

            // Try to find LF in the buffer.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == LF) {
                    int lineEnd = i;
                    // The i != pos guard keeps the index inside the current line; one CR directly
                    // before LF is dropped, so "ab\r\n" yields "ab".
                    if (i != pos && buf[i - 1] == CR) {
                        lineEnd--;
                    }

                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Read buffer till the end and read more data from the file till next LF or EOF
            ByteArrayOutputStream out = new ByteArrayOutputStream(80 + (end - pos)) {
                @Override
                public String toString() {
                    int length = count;
                    // Strips a CR that ended the previous chunk when the LF arrives as the first
                    // byte of the next one.
                    if (length > 0 && buf[length - 1] == CR) {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Can't happen
                    }
                }
            };
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unfilled.
                end = -1;

                int read = inputStream.read(buf, 0, buf.length);
                if (read == -1) {
                    // A partial line at end of stream is discarded along with the bytes already
                    // copied.
                    throw new EOFException();
                }
                pos = 0;
                end = read;

                for (int i = pos; i != end; ++i) {
                    if (buf[i] == LF) {
                        // An LF at the start of the new chunk adds nothing.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }

                        // Bytes after the LF stay in buf for the next call.
                        pos = i + 1;

                        return out.toString();
                    }
                }
                // Unusual case - a line longer than the current buffer.
            }
        }
    }

    /**
     * Closes this reader. This implementation closes the buffered source reader
     * and releases the buffer. Nothing else can be done with this reader once
     * closed.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }
}
