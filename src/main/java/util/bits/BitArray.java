/*
 * A growable bit vector that packs bits into 32-bit ints, lowest bit first within each word, while
 * size counts the bits in use. Appending grows the backing array only when the next bit would not
 * fit. Equality, hashing and clone all cover both size and the whole backing array.
 */
package util.bits;

import java.util.Arrays;

/**
 * An array of boolean (one-bit) values.
 *
 */
public final class BitArray implements Cloneable {

    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    /**
     * @param i bit to get
     * @return true iff bit i is set
     */
    public boolean getBit(int i) {
        // Bit i is in word i / 32 under mask 1 << (i & 31). For example, i = 37 reads word 1 with
        // mask 1 << 5.
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    /** Same as getBit: true iff bit i is set. */
    public boolean get(int i) {
        return getBit(i);
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // Size is the index of the new bit, so it must be written before size is incremented;
            // clear bits need no write because new words start at zero.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Ensure capacity once upfront
        ensureCapacity(size + numBits);
        // Bits are appended from the highest of the low numBits down: value 6 with numBits 3
        // appends true, true, false.
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public void ensureCapacity(int size) {
        if (size > bits.length * 32) {
            // Rounds up to whole words: 33 bits need (33 + 31) / 32 = 2 ints. Old words are copied
            // over, and the added ones start at zero.
            int newSize = (size + 31) / 32;
            int[] newBits = new int[newSize];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new BitArray(bits.clone(), size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // The backing arrays are compared in full, so two arrays of equal size but different array
        // length are not equal.
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space goes before bit 0 and before every eighth bit after it: ten bits print as a
            // space, eight marks, a space, then two marks. Set bits print X and clear bits print a
            // dot.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

}
