/*
 * Builds an Aztec barcode as a BitMatrix scaled to at least 200 by 200 modules, and separately
 * reports the device's active network type as a short label. encode() grows candidate encodings of
 * the input bytes step by step using mode latches, shifts and binary-shift runs, then keeps the
 * one StateComparator ranks lowest and turns its token chain into a bit stream. It then picks or
 * checks a symbol size and lays out the data layers, the mode message and, for full symbols,
 * reference grid lines before scaling. getNetworkType() is static and reads the
 * ConnectivityManager that the first Context constructor stores in a static field.
 */
package com.base.paysdk.pay.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import aztec.EncodeState;
import aztec.EncodeToken;
import aztec.StateComparator;
import aztec.TextEncoder;

import util.bits.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.android.gms.internal.location.c_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


/**
 * encode() and getNetworkType() ignore the mode field.
 */
public class AztecCodeWriter {

    public static AztecCodeWriter instance;

    /**
     * Shared by every instance and read by the static getNetworkType(); only the Context
     * constructor fills it, and only while it is still null, so the first context given wins.
     */
    public static ConnectivityManager connectivityManager;

    public final int mode;

    public AztecCodeWriter(int mode) {
        this.mode = mode;
    }

    /**
     * Sets mode to 0 and asks the context for the "connectivity" system service
     * (Context.CONNECTIVITY_SERVICE); a failure leaves the static manager null.
     */
    public AztecCodeWriter(Context context) {
        mode = 0;
        if (connectivityManager == null) {
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            } catch (Exception e) {
                // Without a manager getNetworkType() reports "OTHER".
            }
        }
    }

    /**
     * Returns "OTHER" when no manager is stored, when the lookup throws or when the type is
     * unlisted, and "Disconnect" when there is no active network. Mobile types give a radio
     * technology name such as "LTE", or "UNKNOWN" for an unlisted subtype such as
     * NETWORK_TYPE_UNKNOWN; other types give the transport name.
     */
    public static String getNetworkType() {
        ConnectivityManager manager = connectivityManager;
        if (manager == null) {
            return "OTHER";
        }

        NetworkInfo network;
        try {
            network = manager.getActiveNetworkInfo();
        } catch (RuntimeException re) {
            return "OTHER";
        }
        if (network == null) {
            return "Disconnect";
        }

        switch(network.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL: {
                switch (network.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "GPRS";
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "EDGE";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "UMTS";
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "CDMA";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "EVDO0";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "EVDOA";
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "1xRTT";
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "HSDPA";
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "HSUPA";
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "HSPA";
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "IDEN";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "EVDOB";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "LTE";
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "EHRPD";
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "HSPAP";
                }

                return "UNKNOWN";
            }
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "BLUETOOTH";
            case ConnectivityManager.TYPE_DUMMY:
                return "DUMMY";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            case ConnectivityManager.TYPE_WIMAX:
                return "WIMAX";
        }

        return "OTHER";
    }

    /**
     * Throws IllegalArgumentException when format is not AZTEC, when the data cannot fit in 32
     * full layers, or when a layers hint is out of range or too small for the data. Hints are read
     * before the format check, so a non-numeric ERROR_CORRECTION or AZTEC_LAYERS value fails with
     * NumberFormatException first; hints must not be null.
     */
    public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
        // Without a CHARACTER_SET hint the text is converted with ISO-8859-1; the hint's
        // toString() is taken as a charset name.
        Charset charset = StandardCharsets.ISO_8859_1;
        if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        }
        int eccPercent = hints.containsKey(EncodeHintType.ERROR_CORRECTION)
                ? Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString())
                : 33;
        // 0 lets the size search pick the symbol; a negative value asks for that many compact
        // layers, a positive one for that many full layers.
        int layers = 0;
        if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
        }
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException(
                    "Can only encode AZTEC, but got " + String.valueOf(format));
        }
        byte[] bytes = contents.getBytes(charset);
        TextEncoder visualizedBitSource = new TextEncoder(bytes);
        byte[] text = visualizedBitSource.text;
        // Each state is one candidate encoding of the bytes consumed so far; every step replaces
        // the whole list with the successors of all states and passes them through
        // TextEncoder.simplifyStates before the next byte.
        List<EncodeState> states = Collections.singletonList(EncodeState.initialState);
        for (int index = 0; index < text.length; ++index) {
            int twoDigitCode = 0;
            // 0 at the last byte, so a trailing '\r', '.', ',' or ':' falls to the single-byte
            // branch.
            int nextByte = (index + 1 < text.length) ? text[index + 1] : 0;
            // CR LF and ". ", ", ", ": " are encoded as one code each
            switch ((char) text[index]) {
                case '\r':
                    if (nextByte == '\n') twoDigitCode = 2;
                    break;
                case '.':
                    if (nextByte == ' ') twoDigitCode = 3;
                    break;
                case ',':
                    if (nextByte == ' ') twoDigitCode = 4;
                    break;
                case ':':
                    if (nextByte == ' ') twoDigitCode = 5;
                    break;
            }
            if (twoDigitCode > 0) {
                LinkedList<EncodeState> newStates = new LinkedList<EncodeState>();
                for (EncodeState state : states) {
                    // Any open binary-shift run is closed at this index before the pair is written
                    // in a mode.
                    EncodeState stateNoBinary = state.endBinaryShift(index);
                    // Every state gets a latch to mode 4 carrying the pair code, plus a
                    // one-character shift to mode 4 unless it is already in mode 4.
                    newStates.add(stateNoBinary.latchAndAppend(4, twoDigitCode));
                    if (state.mode != 4) {
                        newStates.add(stateNoBinary.shiftAndAppend(4, twoDigitCode));
                    }
                    if (twoDigitCode == 3 || twoDigitCode == 4) {
                        // ". " and ", " also get a path through mode 2: code 16 minus the pair
                        // code (13 for ". ", 12 for ", ") followed by code 1.
                        newStates.add(stateNoBinary.latchAndAppend(2, 16 - twoDigitCode).latchAndAppend(2, 1));
                    }
                    // A state already inside a binary-shift run may instead keep both bytes as raw
                    // bytes in that run.
                    if (state.binaryShiftByteCount > 0) {
                        newStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(index + 1));
                    }
                }
                states = TextEncoder.simplifyStates(newStates);
                // Together with the loop's ++index this skips the pair's second byte, e.g. "\r\n"
                // at index 4 moves the next step to index 6.
                index++; // Consume the character 2 bytes
            } else {
                LinkedList<EncodeState> newStates = new LinkedList<EncodeState>();
                // Masking turns the signed byte into 0..255, so bytes above 127 still index
                // charMap.
                char js = (char) (0xFF & text[index]);
                for (EncodeState state : states) {
                    // true when the character can be written in the state's current mode
                    boolean isDynamicToFastSwitch = (TextEncoder.charMap[state.mode][js] > 0);
                    EncodeState temp = null;
                    // Tries all five modes 0..4; a mode is usable only where charMap gives the
                    // character a nonzero code.
                    for (int mode = 0; mode <= 4; mode++) {
                        int bits = TextEncoder.charMap[mode][js];
                        if (bits > 0) {
                            // The binary run is closed lazily, once per state, and only if some
                            // mode can take the character.
                            if (temp == null) {
                                temp = state.endBinaryShift(index);
                            }
                            // When the character fits the current mode, only staying in that mode
                            // or latching to mode 2 is tried; otherwise every mode that has the
                            // character becomes a latch candidate.
                            if (!isDynamicToFastSwitch || mode == state.mode || mode == 2) {
                                newStates.add(temp.latchAndAppend(mode, bits));
                            }
                            // Shifts are tried only when the current mode lacks the character and
                            // shiftTable holds a non-negative entry from the current mode to this
                            // one.
                            if (!isDynamicToFastSwitch && TextEncoder.shiftTable[state.mode][mode] >= 0) {
                                newStates.add(temp.shiftAndAppend(mode, bits));
                            }
                        }
                    }
                    // Raw-byte fallback: extends or starts a binary-shift run when one is already
                    // open or the current mode has no code for the byte, so a byte found in no
                    // mode still leaves a candidate.
                    if (state.binaryShiftByteCount > 0 || TextEncoder.charMap[state.mode][js] == 0) {
                        newStates.add(state.addBinaryShiftChar(index));
                    }
                }
                states = TextEncoder.simplifyStates(newStates);
            }
        }
        // Closing the winner's binary run at text.length yields the last token; walking the
        // previous links backward and adding at the front puts path in first-to-last order.
        EncodeState last = Collections.min(states, new StateComparator());
        LinkedList<EncodeToken> path = new LinkedList<EncodeToken>();
        for (EncodeToken token = last.endBinaryShift(text.length).token; token != null; token = token.previous) {
            path.addFirst(token);
        }
        BitArray bits = new BitArray();
        Iterator<EncodeToken> it = path.iterator();
        while (it.hasNext()) {
            EncodeToken token = it.next();
            token.appendTo(bits, text);
        }

        int bitCount = bits.size;
        // Check-word budget, e.g. 100 data bits at 33% gives 100 * 33 / 100 + 11 = 44 bits, so 144
        // bits in all must fit.
        int eccBits = bitCount * eccPercent / 100 + 11;
        int totalSizeBits = bitCount + eccBits;
        int[] wordSizes = c_2.l;
        boolean compact;
        int layerCount;
        int totalBitsInLayer;
        int wordSize;
        BitArray stuffedBits;
        if (layers == 0) {
            stuffedBits = null;
            wordSize = 0;
            // Pick the smallest symbol that holds the data and its check words
            for (int i = 0; ; i++) {
                if (i > 32) {
                    throw new IllegalArgumentException("Data too large for an Aztec code");
                }
                // i 0..3 gives compact symbols with 1..4 layers and i 4..32 full symbols with i
                // layers; e.g. compact 1 layer holds (88 + 16) * 1 = 104 bits, compact 2 layers
                // 240, full 4 layers 704, so the 144 bits above first fit at i = 1.
                compact = i <= 3;
                layerCount = compact ? i + 1 : i;
                totalBitsInLayer = ((compact ? 88 : 112) + (layerCount << 4)) * layerCount;
                if (totalSizeBits > totalBitsInLayer) {
                    continue;
                }
                // c_2.v is called again only when the word size changes between candidates;
                // otherwise the previous result is reused.
                if (stuffedBits == null || wordSize != wordSizes[layerCount]) {
                    wordSize = wordSizes[layerCount];
                    stuffedBits = c_2.v(wordSize, bits);
                }
                // Capacity is rounded down to a multiple of wordSize.
                int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
                // Compact symbols also cap the data at 64 words (wordSize << 6), matching the
                // 6-bit words-minus-one count in their mode message.
                if ((!compact || stuffedBits.size <= wordSize << 6)
                        && stuffedBits.size + eccBits <= usableBitsInLayers) {
                    break;
                }
            }
        } else {
            // e.g. layers = -3 asks for a compact 3-layer symbol and layers = 10 for a full
            // 10-layer one; layerCount is at least 1 because layers is nonzero here.
            compact = layers < 0;
            layerCount = Math.abs(layers);
            if (layerCount > (compact ? 4 : 32)) {
                throw new IllegalArgumentException(String.format("Illegal value %s for layers",
                        Integer.valueOf(layers)));
            }
            totalBitsInLayer = ((compact ? 88 : 112) + (layerCount << 4)) * layerCount;
            wordSize = wordSizes[layerCount];
            int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = c_2.v(wordSize, bits);
            int stuffedSize = stuffedBits.size;
            // Unlike the search, an explicit size that is too small is an error instead of a step
            // up to a larger symbol.
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
            if (compact && stuffedSize > wordSize << 6) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
        }

        BitArray messageBits = c_2.l(stuffedBits, totalBitsInLayer, wordSize);
        // Counts data words only; the mode message stores this minus one, e.g. 20 words is written
        // as 19.
        int messageSizeInWords = stuffedBits.size / wordSize;
        BitArray modeMessage = new BitArray();
        BitArray modeMessageBits;
        if (compact) {
            // Compact mode message: 2 bits of layers minus one and 6 bits of words minus one,
            // passed to c_2.l with 28, whose bits 0..27 are placed below.
            modeMessage.appendBits(layerCount - 1, 2);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 6);
            modeMessageBits = c_2.l(modeMessage, 28, 4);
        } else {
            // Full mode message: 5 bits of layers minus one and 11 bits of words minus one; bits
            // 0..39 of the result are placed below.
            modeMessage.appendBits(layerCount - 1, 5);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 11);
            modeMessageBits = c_2.l(modeMessage, 40, 4);
        }

        // e.g. compact 2 layers gives 11 + 8 = 19 modules per side, full 4 layers 14 + 16 = 30
        // before grid lines.
        int baseMatrixSize = (compact ? 11 : 14) + (layerCount << 2);
        // Maps a position counted without grid lines to a matrix coordinate.
        int[] alignmentMap = new int[baseMatrixSize];
        int matrixSize;
        if (compact) {
            for (int i = 0; i < baseMatrixSize; i++) {
                alignmentMap[i] = i;
            }
            matrixSize = baseMatrixSize;
        } else {
            // Full symbols leave room for a reference grid line every 15 modules
            int half = baseMatrixSize / 2;
            // The + 1 adds the central grid line and each further 15 positions per half add 2;
            // e.g. full 4 layers: base 30 gives 31, full 5 layers: base 34, half 17, (16 / 15) * 2
            // = 2, matrix 37.
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1);
            int origCenter = matrixSize / 2;
            for (int i = 0; i < half; i++) {
                // i / 15 skips one coordinate after every 15 positions outward and the ±1 leaves
                // the center free; e.g. with matrix 31 (origCenter 15), position 14 maps to 14 and
                // position 15 to 16.
                int newOffset = i / 15 + i;
                alignmentMap[half - i - 1] = origCenter - newOffset - 1;
                alignmentMap[half + i] = newOffset + origCenter + 1;
            }
        }
        BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);

        // Lay the data out layer by layer, each layer on all four sides
        int rowOffset = 0;
        for (int i = 0; i < layerCount; i++) {
            // Side length of layer i, outermost first; e.g. compact 2 layers gives 17 then 13,
            // each layer using 8 * rowSize bits, 136 + 104 = 240, the whole capacity.
            int rowSize = ((layerCount - i) << 2) + (compact ? 9 : 12);
            for (int j = 0; j < rowSize; j++) {
                int columnOffset = j << 1;
                for (int k = 0; k < 2; k++) {
                    // The layer's bits come in four blocks of 2 * rowSize, at offsets 0, 2, 4 and
                    // 6 times rowSize, one block per side; k picks one of the two module lines the
                    // layer occupies.
                    if (messageBits.get(rowOffset + columnOffset + k)) {
                        int layerOffset = i << 1;
                        matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + j]);
                    }
                    if (messageBits.get((rowSize << 1) + rowOffset + columnOffset + k)) {
                        int layerOffset = i << 1;
                        matrix.set(alignmentMap[layerOffset + j], alignmentMap[baseMatrixSize - 1 - layerOffset - k]);
                    }
                    if (messageBits.get((rowSize << 2) + rowOffset + columnOffset + k)) {
                        int farSide = baseMatrixSize - 1 - (i << 1);
                        matrix.set(alignmentMap[farSide - k], alignmentMap[farSide - j]);
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        int layerOffset = i << 1;
                        matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - j], alignmentMap[layerOffset + k]);
                    }
                }
            }
            // Advances past the 8 * rowSize bits this layer consumed.
            rowOffset += rowSize << 3;
        }

        int center = matrixSize / 2;
        if (compact) {
            // Compact: 7 bits per side on the ring 5 modules from the center; bits 0..6 and 7..13
            // in order, then 20 down to 14 and 27 down to 21 on the other two sides.
            for (int i = 0; i < 7; i++) {
                int offset = center - 3 + i;
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 5);
                }
                if (modeMessageBits.get(i + 7)) {
                    matrix.set(center + 5, offset);
                }
                if (modeMessageBits.get(20 - i)) {
                    matrix.set(offset, center + 5);
                }
                if (modeMessageBits.get(27 - i)) {
                    matrix.set(center - 5, offset);
                }
            }
        } else {
            for (int i = 0; i < 10; i++) {
                // i / 5 adds 1 from the sixth bit on, skipping the center line so 10 bits span 11
                // positions; e.g. center 15 gives positions 10..14 then 16..20.
                int offset = i / 5 + (center - 5 + i);
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 7);
                }
                if (modeMessageBits.get(i + 10)) {
                    matrix.set(center + 7, offset);
                }
                if (modeMessageBits.get(29 - i)) {
                    matrix.set(offset, center + 7);
                }
                if (modeMessageBits.get(39 - i)) {
                    matrix.set(center - 7, offset);
                }
            }
        }

        if (compact) {
            c_2.k(matrix, center, 5);
        } else {
            c_2.k(matrix, center, 7);
            int i = 0;
            int j = 0;
            // Grid lines sit every 16 matrix modules outward from the center while i stays below
            // half the base size minus one, each setting every second module from parity center &
            // 1; e.g. full 5 layers (matrix 37, center 18) gets lines at 18, 2 and 34, the
            // coordinates alignmentMap skips.
            while (i < baseMatrixSize / 2 - 1) {
                for (int k = center & 1; k < matrixSize; k += 2) {
                    int before = center - j;
                    matrix.set(before, k);
                    int after = center + j;
                    matrix.set(after, k);
                    matrix.set(k, before);
                    matrix.set(k, after);
                }
                i += 15;
                j += 16;
            }
        }

        // Scale the symbol up to at least 200 x 200
        int width = matrix.getWidth();
        int outputWidth = Math.max(200, width);
        int height = matrix.getHeight();
        int outputHeight = Math.max(200, height);
        // e.g. a 19-module symbol: multiple 200 / 19 = 10, 190 output modules and 5 of padding on
        // each side; a symbol wider than 200 gets multiple 1 and no padding.
        int multiple = Math.min(outputWidth / width, outputHeight / height);
        int leftPadding = (outputWidth - (width * multiple)) / 2;
        int topPadding = (outputHeight - (height * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int y = 0;
        int outputY = topPadding;
        while (y < height) {
            int x = 0;
            int outputX = leftPadding;
            while (x < width) {
                if (matrix.get(x, y)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                x++;
                outputX += multiple;
            }
            y++;
            outputY += multiple;
        }
        return output;
    }
}
