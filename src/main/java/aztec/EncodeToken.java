package aztec;

import util.bits.BitArray;

/**
 * One piece of an Aztec high-level encoding (a code of some bits, or a run of raw bytes). Tokens
 * link backward through previous; the app bundles this step of the Aztec encoder, which ZXing
 * keeps package-private.
 */
public abstract class EncodeToken {
    public static final EncodeToken EMPTY = new Simple(null, 0, 0);

    public final EncodeToken previous;

    EncodeToken(EncodeToken previous) {
        this.previous = previous;
    }

    public final EncodeToken add(int value, int bitCount) {
        return new Simple(this, value, bitCount);
    }

    public final EncodeToken addBinaryShift(int start, int byteCount) {
        return new BinaryShift(this, start, byteCount);
    }

    public abstract void appendTo(BitArray bits, byte[] text);

    static final class Simple extends EncodeToken {
        private final int value;
        private final int bitCount;

        Simple(EncodeToken previous, int value, int bitCount) {
            super(previous);
            this.value = value;
            this.bitCount = bitCount;
        }

        @Override
        public void appendTo(BitArray bits, byte[] text) {
            bits.appendBits(value, bitCount);
        }
    }

    /** byteCount raw bytes from start, behind a binary shift header (two headers for 32-62 bytes). */
    static final class BinaryShift extends EncodeToken {
        private final int start;
        private final int byteCount;

        BinaryShift(EncodeToken previous, int start, int byteCount) {
            super(previous);
            this.start = start;
            this.byteCount = byteCount;
        }

        @Override
        public void appendTo(BitArray bits, byte[] text) {
            for (int i = 0; i < byteCount; i++) {
                if (i == 0 || (i == 31 && byteCount <= 62)) {
                    bits.appendBits(31, 5);
                    if (byteCount > 62) {
                        bits.appendBits(byteCount - 31, 16);
                    } else if (i == 0) {
                        bits.appendBits(Math.min(byteCount, 31), 5);
                    } else {
                        bits.appendBits(byteCount - 31, 5);
                    }
                }
                bits.appendBits(text[start + i], 8);
            }
        }
    }
}
