package aztec;

/**
 * One candidate Aztec high-level encoding of the bytes read so far: the current mode (0 upper,
 * 1 lower, 2 digit, 3 mixed, 4 punct), its last token, the bytes of an open binary shift and the
 * bits used.
 */
public final class EncodeState {
    public static final EncodeState initialState = new EncodeState(EncodeToken.EMPTY, 0, 0, 0);

    public final int mode;
    public final EncodeToken token;
    public final int binaryShiftByteCount;
    public final int bitCount;

    EncodeState(EncodeToken token, int mode, int binaryShiftByteCount, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.binaryShiftByteCount = binaryShiftByteCount;
        this.bitCount = bitCount;
    }

    /** Latches to the mode when needed, then writes the value in it. */
    public EncodeState latchAndAppend(int mode, int value) {
        int bitCount = this.bitCount;
        EncodeToken token = this.token;
        if (mode != this.mode) {
            int latch = TextEncoder.latchTable[this.mode][mode];
            token = token.add(latch & 0xFFFF, latch >> 16);
            bitCount += latch >> 16;
        }
        int modeBitCount = mode == 2 ? 4 : 5;
        return new EncodeState(token.add(value, modeBitCount), mode, 0, bitCount + modeBitCount);
    }

    /** Writes the value in the mode for one character only, staying in the current mode. */
    public EncodeState shiftAndAppend(int mode, int value) {
        int thisModeBitCount = this.mode == 2 ? 4 : 5;
        EncodeToken token = this.token.add(TextEncoder.shiftTable[this.mode][mode], thisModeBitCount).add(value, 5);
        return new EncodeState(token, this.mode, 0, this.bitCount + thisModeBitCount + 5);
    }

    /** Adds the byte at index to a binary shift (opened here when none is). */
    public EncodeState addBinaryShiftChar(int index) {
        EncodeToken token = this.token;
        int mode = this.mode;
        int bitCount = this.bitCount;
        if (mode == 4 || mode == 2) {
            int latch = TextEncoder.latchTable[mode][0];
            token = token.add(latch & 0xFFFF, latch >> 16);
            bitCount += latch >> 16;
            mode = 0;
        }
        int deltaBitCount = (binaryShiftByteCount == 0 || binaryShiftByteCount == 31) ? 18
                : binaryShiftByteCount == 62 ? 9 : 8;
        EncodeState result = new EncodeState(token, mode, binaryShiftByteCount + 1, bitCount + deltaBitCount);
        if (result.binaryShiftByteCount == 2047 + 31) {
            result = result.endBinaryShift(index + 1);
        }
        return result;
    }

    /** Closes an open binary shift ending before index into one token. */
    public EncodeState endBinaryShift(int index) {
        if (binaryShiftByteCount == 0) {
            return this;
        }
        EncodeToken token = this.token.addBinaryShift(index - binaryShiftByteCount, binaryShiftByteCount);
        return new EncodeState(token, mode, 0, bitCount);
    }

    /** True when this state can always do at least as well as the other from here on. */
    public boolean isBetterThanOrEqualTo(EncodeState other) {
        int newModeBitCount = bitCount + (TextEncoder.latchTable[mode][other.mode] >> 16);
        if (other.binaryShiftByteCount > 0
                && (binaryShiftByteCount == 0 || binaryShiftByteCount > other.binaryShiftByteCount)) {
            newModeBitCount += 10;
        }
        return newModeBitCount <= other.bitCount;
    }
}
