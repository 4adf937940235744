/*
 * Supplies a SymbolMapProvider with a fixed 16-character alphabet and a lookup that pairs each of
 * those characters with its own 16-character string.
 */
package app.config2;

import java.util.HashMap;

import app.symbols.SymbolMapProvider;
import kotlin.Pair;

public final class HexCharMap implements SymbolMapProvider {

    @Override
    public final char[] getCharTable() {
        // Letters a to f come before the digits, and each call returns a fresh array, so a caller
        // may modify it.
        return new char[] { 'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
    }

    @Override
    public final HashMap<Character, String> getCharMap() {
        // The keys are exactly the sixteen characters of getCharTable, and a new HashMap is built
        // on every call.
        return kotlin.collections.MapsKt.hashMapOf(new Pair[] { new Pair<>('a', "rjgj8nhgpgpqc2g6"), new Pair<>('b', "ftzdadixntehtnu5"), new Pair<>('c', "pk9b4mtnc1mywwpg"), new Pair<>('d', "pjjtjnwqazep0clc"), new Pair<>('e', "xfiokigkg5wmcnnp"), new Pair<>('f', "iqrsxn4igcrptoab"), new Pair<>('0', "phgc7sjpg32e1jcp"), new Pair<>('1', "kvewow9hkf1dohar"), new Pair<>('2', "hsjokgt4atgdfuiy"), new Pair<>('3', "njwx7hbzshjevttw"), new Pair<>('4', "7t1hn7cznarhaewo"), new Pair<>('5', "ssvmk9nkanlwnic5"), new Pair<>('6', "agt3dk8gwqinrmvz"), new Pair<>('7', "pusqfs0fpsnvjtyi"), new Pair<>('8', "roezddxqf7x6v0wc"), new Pair<>('9', "nxxa4oei7fcxyj4g") });
    }
}
