/*
 * Static lookup keyed by the sixteen lowercase hexadecimal digit characters, filled once in the
 * static initializer; char keys are stored as their int codes. EMPTY is a shared zero-length char
 * array.
 */
package analytics;

import android.util.SparseArray;

public final class HexTable {
    public static final SparseArray<String> table = new SparseArray<>(16);

    public static final char[] EMPTY = {};

    static {
        table.put('a', "");
        table.put('b', "");
        table.put('c', "");
        table.put('d', "");
        table.put('e', "");
        table.put('f', "");

        table.put('0', "");
        table.put('1', "");
        table.put('2', "");
        table.put('3', "");
        table.put('4', "");
        table.put('5', "");
        table.put('6', "");
        table.put('7', "");
        table.put('8', "");
        table.put('9', "");
    }
}
