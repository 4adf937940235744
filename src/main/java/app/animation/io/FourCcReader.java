/*
 * Reads little-endian integers and four-character codes from the underlying stream, mirroring
 * FourCcWriter. Every reader decodes into the one 4-byte per-thread scratch array from
 * ensureBytes. Its contents therefore last only until the next read on that thread. checkFourCc
 * builds on readInt32LE.
 */
package app.animation.io;

import android.text.TextUtils;


import java.io.EOFException;
import java.io.IOException;

public class FourCcReader extends com.github.penfeizhou.animation.io.FilterReader {

    public static final ThreadLocal<byte[]> bytesCache = new ThreadLocal<>();
    /**
     * Creates the thread's array on first use and returns that same array after that.
     */
    public static byte[] ensureBytes() {
        byte[] cacheBytes = bytesCache.get();
        if(cacheBytes == null) {
            cacheBytes = new byte[4];
            bytesCache.set(cacheBytes);
        }
        return cacheBytes;
    }

    public int readInt32LE() throws IOException {
        byte[] cacheBytes = ensureBytes();
        int off = 0;
        // Loops because read may return fewer bytes than asked; a negative count means end of
        // stream.
        while (off < 4) {
            int n = read(cacheBytes, off, 4 - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
        // Bytes 78 56 34 12 give 0x12345678; a last byte of 0x80 or more makes the result
        // negative.
        return (cacheBytes[0] & 0xff)
                | (cacheBytes[1] & 0xff) << 8
                | (cacheBytes[2] & 0xff) << 16
                | (cacheBytes[3] & 0xff) << 24;
    }

    public int readInt24LE() throws IOException {
        byte[] cacheBytes = ensureBytes();
        read(cacheBytes,0,3);
        // Combining three bytes keeps the result within 0 to 0xFFFFFF.
        return (cacheBytes[0] & 0xff)
                | (cacheBytes[1] & 0xff) << 8
                | (cacheBytes[2] & 0xff) << 16;
    }

    public int readUInt32LE() throws IOException {
        byte[] cacheBytes = ensureBytes();
        read(cacheBytes,0,4);
        return (cacheBytes[0] & 0xff)
                | (cacheBytes[1] & 0xff) << 8
                | (cacheBytes[2] & 0xff) << 16
                | (cacheBytes[3] & 0xff) << 24;
    }

    public boolean checkFourCc(String fourcc) throws IOException {
        // An unusable code returns false without consuming any input.
        if(TextUtils.isEmpty(fourcc) || fourcc.length() != 4) {
            return false;
        }
        int challenge = readInt32LE();
        for(int i = 0; i< 4;i++) {
            // Byte i of the value is compared with character i, the order FourCcWriter writes
            // them. Four bytes are consumed even on a mismatch.
            if((challenge >> i * 8 & 0xff) != fourcc.charAt(i)) {
                return false;
            }

        }
        return true;
    }

    protected FourCcReader() {
        super(null);
    }
}
