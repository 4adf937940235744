package com.google.android.gms.internal.location;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import util.bits.BitArray;

/** App globals under a scrambled name (see docs/names.md). */
public final class c_2 {
    /**
     * The content with its message's expansion applied: a gift's claimed flag is the expansion's
     * "is_claimed" (what RongImClient.setMessageClaimed writes), its seq id (what its receiver
     * claims it by) the "seq_id" the server attached to the message.
     */
    @SuppressWarnings("unchecked")
    public static <T extends com.live.darling.libs.im.core.model.IMMessageContent> T applyExpansion(T content, java.util.Map<String, String> expansion) {
        if (content instanceof com.live.darling.data.model.im.GiftMessageContent && expansion != null && expansion.containsKey("is_claimed")) {
            ((com.live.darling.data.model.im.GiftMessageContent) content).setClaimed("true".equals(expansion.get("is_claimed")));
        }
        if (content instanceof com.live.darling.data.model.im.GiftMessageContent gift && expansion != null && expansion.containsKey("seq_id")) {
            return (T) new com.live.darling.data.model.im.GiftMessageContent(gift.getGiftInfo(), gift.getQuantity(), gift.getReferer(),
                    gift.isClaimed(), expansion.get("seq_id"), gift.getIncomeCoins(), gift.getExpireTimestamp());
        }
        return content;
    }

    /**
     * The UPI apps installed that can pay (those that open a upi://pay link), by package name
     * (PayNativeActivity, PayNativeController); the pay type picks no subset here.
     */
    public static String[] n(android.content.Context context, String payType) {
        android.content.Intent upi = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("upi://pay"));
        java.util.LinkedHashSet<String> packages = new java.util.LinkedHashSet<>();
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages.toArray(new String[0]);
    }

    /** Whether the log setup enabled logging (AppLogger.setup sets it from its config). */
    public static boolean logEnabled;

    // The Aztec steps AztecCodeWriter calls here (ZXing keeps them private in its Encoder).
    /** Aztec code word size in bits, by layer count. */
    public static final int[] l = {4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    /** Splits the bits into words, stuffing a bit into words that are all 0s or all 1s. */
    public static BitArray v(int wordSize, BitArray bits) {
        BitArray out = new BitArray();
        int n = bits.size;
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= n || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0) {
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }

    /** The data words followed by their Reed-Solomon check words, padded in front to totalBits. */
    public static BitArray l(BitArray bits, int totalBits, int wordSize) {
        int dataWords = bits.size / wordSize;
        int totalWords = totalBits / wordSize;
        int[] words = new int[totalWords];
        for (int i = 0; i < dataWords; i++) {
            for (int j = 0; j < wordSize; j++) {
                words[i] |= bits.get(i * wordSize + j) ? 1 << (wordSize - j - 1) : 0;
            }
        }
        GenericGF field = wordSize == 4 ? GenericGF.AZTEC_PARAM : wordSize == 6 ? GenericGF.AZTEC_DATA_6
                : wordSize == 8 ? GenericGF.AZTEC_DATA_8 : wordSize == 10 ? GenericGF.AZTEC_DATA_10
                : GenericGF.AZTEC_DATA_12;
        new ReedSolomonEncoder(field).encode(words, totalWords - dataWords);
        BitArray out = new BitArray();
        out.appendBits(0, totalBits % wordSize);
        for (int word : words) {
            out.appendBits(word, wordSize);
        }
        return out;
    }

    /** Draws the bull's eye rings out to size around the center, and the orientation marks. */
    public static void k(BitMatrix matrix, int center, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; j++) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        matrix.set(center - size, center - size);
        matrix.set(center - size + 1, center - size);
        matrix.set(center - size, center - size + 1);
        matrix.set(center + size, center - size);
        matrix.set(center + size, center - size + 1);
        matrix.set(center + size, center + size - 1);
    }

    /** A Compose packed sRGB colour (ARGB in its upper 32 bits) as the ARGB int Color.toArgb() gives. */
    public static int toArgb(long packedColor) {
        return (int) (packedColor >>> 32);
    }
}
