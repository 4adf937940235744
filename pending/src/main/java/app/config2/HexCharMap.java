package app.config2;

import java.util.HashMap;

import app.symbols.SymbolMapProvider;
import lang.Pair2;

/**
 * Character set of sixteen lowercase hex digits, letters before digits; getCharMap has exactly one
 * entry keyed by each of them.
 */
public final class HexCharMap implements SymbolMapProvider {

    @Override
    public final char[] getCharTable() {
        // A new array is built on every call, so callers may change it freely.
        return new char[] { 'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
    }

    @Override
    public final HashMap<Character, String> getCharMap() {
        return kotlin.collections.MapsKt.hashMapOf(new Pair2[] { new Pair2<>('a', "rjgj8nhgpgpqc2g6"), new Pair2<>('b', "ftzdadixntehtnu5"), new Pair2<>('c', "pk9b4mtnc1mywwpg"), new Pair2<>('d', "pjjtjnwqazep0clc"), new Pair2<>('e', "xfiokigkg5wmcnnp"), new Pair2<>('f', "iqrsxn4igcrptoab"), new Pair2<>('0', "phgc7sjpg32e1jcp"), new Pair2<>('1', "kvewow9hkf1dohar"), new Pair2<>('2', "hsjokgt4atgdfuiy"), new Pair2<>('3', "njwx7hbzshjevttw"), new Pair2<>('4', "7t1hn7cznarhaewo"), new Pair2<>('5', "ssvmk9nkanlwnic5"), new Pair2<>('6', "agt3dk8gwqinrmvz"), new Pair2<>('7', "pusqfs0fpsnvjtyi"), new Pair2<>('8', "roezddxqf7x6v0wc"), new Pair2<>('9', "nxxa4oei7fcxyj4g") });
    }
}
