package aztec;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The Aztec high-level encoding tables (modes 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct) and the
 * text being encoded. AztecCodeWriter runs the search over EncodeStates with them.
 */
public final class TextEncoder {
    /** The latch codes from mode to mode: bit count in the high 16 bits, the code bits below. */
    public static final int[][] latchTable = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
                    (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** The code of each byte in each mode; 0 when the mode cannot write it. */
    public static final int[][] charMap = new int[5][256];

    /** The shift code from mode to mode; -1 when there is no shift. */
    public static final int[][] shiftTable = new int[6][6];

    static {
        charMap[0][' '] = 1;
        for (int c = 'A'; c <= 'Z'; c++) {
            charMap[0][c] = c - 'A' + 2;
        }
        charMap[1][' '] = 1;
        for (int c = 'a'; c <= 'z'; c++) {
            charMap[1][c] = c - 'a' + 2;
        }
        charMap[2][' '] = 1;
        for (int c = '0'; c <= '9'; c++) {
            charMap[2][c] = c - '0' + 2;
        }
        charMap[2][','] = 12;
        charMap[2]['.'] = 13;
        int[] mixed = {'\0', ' ', 1, 2, 3, 4, 5, 6, 7, '\b', '\t', '\n', 11, '\f', '\r', 27, 28, 29, 30, 31,
                '@', '\\', '^', '_', '`', '|', '~', 127};
        for (int i = 0; i < mixed.length; i++) {
            charMap[3][mixed[i]] = i;
        }
        int[] punct = {'\0', '\r', '\0', '\0', '\0', '\0', '!', '\'', '#', '$', '%', '&', '\'', '(', ')', '*',
                '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'};
        for (int i = 0; i < punct.length; i++) {
            if (punct[i] > 0) {
                charMap[4][punct[i]] = i;
            }
        }
        for (int[] row : shiftTable) {
            Arrays.fill(row, -1);
        }
        shiftTable[0][4] = 0;
        shiftTable[1][4] = 0;
        shiftTable[1][0] = 28;
        shiftTable[3][4] = 0;
        shiftTable[2][4] = 0;
        shiftTable[2][0] = 15;
    }

    public final byte[] text;

    public TextEncoder(byte[] text) {
        this.text = text;
    }

    /** Drops every state another state is at least as good as. */
    public static List<EncodeState> simplifyStates(Iterable<EncodeState> states) {
        List<EncodeState> result = new LinkedList<>();
        for (EncodeState newState : states) {
            boolean add = true;
            for (Iterator<EncodeState> iterator = result.iterator(); iterator.hasNext(); ) {
                EncodeState oldState = iterator.next();
                if (oldState.isBetterThanOrEqualTo(newState)) {
                    add = false;
                    break;
                }
                if (newState.isBetterThanOrEqualTo(oldState)) {
                    iterator.remove();
                }
            }
            if (add) {
                result.add(newState);
            }
        }
        return result;
    }
}
