/*
 * Extends ByteWriter with two four-byte field writers: a four-character code, one byte per
 * character, and a 32-bit int in little-endian order.
 */
package app.animation.io;

import android.text.TextUtils;

import app.dispatch2.ByteWriter;

public class FourCcWriter extends ByteWriter {

    public void writeFourCc(String fourcc) {
        // A null, empty or wrong-length code goes to writePadding(4) instead of writing
        // characters.
        if(TextUtils.isEmpty(fourcc) || fourcc.length() != 4){
            writePadding(4);
            return;
        }

        // Each char keeps only its low 8 bits, so "RIFF" gives bytes 0x52 0x49 0x46 0x46.
        writeByte((byte) (fourcc.charAt(0) & 0xff));
        writeByte((byte) (fourcc.charAt(1) & 0xff));
        writeByte((byte) (fourcc.charAt(2) & 0xff));
        writeByte((byte) (fourcc.charAt(3) & 0xff));
    }

    public void writeInt32LE(int value){
        // The low byte goes first: 0x12345678 comes out as 78 56 34 12.
        writeByte((byte) (value & 0xff));
        writeByte((byte) ((value >> 8) & 0xff));
        writeByte((byte) ((value >> 16) & 0xff));
        writeByte((byte) ((value >> 24) & 0xff));
    }
}
