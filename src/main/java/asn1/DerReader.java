/*
 * Reads DER-encoded data in sequence from a single byte array. position is the shared cursor, and
 * both readBytes and readLength advance it, so calls must follow the order of fields in the
 * encoding.
 */
package asn1;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DerReader {
    public int position;
    public final byte[] data;

    public DerReader(byte[] data) {
        this.data = data;
    }

    /**
     * The bounds check runs before position moves, so a failed read leaves the cursor where it
     * was.
     */
    public final byte[] readBytes(int amount) throws IllegalArgumentException {
        int start = position;
        int end = start + amount;
        if (end > data.length) {
            throw new IllegalArgumentException("data remain " + (data.length - position) + " less then " + amount);
        }
        List<Byte> bytes = ArraysKt.slice(data, RangesKt.until(start, end));
        position += amount;
        return CollectionsKt.toByteArray(bytes);
    }

    public final int readLength() {
        byte[] first = readBytes(1);
        if (first.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        int firstByte = first[0] & 0xFF;
        // Short form: the length itself fits in the first byte
        if (firstByte < 0x80) {
            return firstByte;
        }
        // Long form: the low 7 bits give the count of length bytes that follow, which are
        // left-padded to four bytes and read big-endian. Example: 0x82 0x01 0xF4 gives a count of
        // 2, padded bytes 00 00 01 F4, and a length of 500.
        int lengthBytesCount = firstByte - 0x80;
        byte[] lengthBytes = readBytes(lengthBytesCount);
        ArrayList<Byte> bytes = new ArrayList<>(lengthBytes.length);
        for (byte b : lengthBytes) {
            bytes.add(b);
        }
        while (bytes.size() < 4) {
            bytes.add(0, (byte) 0);
        }
        byte[] padded = CollectionsKt.toByteArray(bytes);
        int highest = (padded[0] & 0xFF) << 24;
        return highest | (padded[1] & 0xFF) << 16 | (padded[2] & 0xFF) << 8 | padded[3] & 0xFF;
    }
}
