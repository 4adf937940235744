/*
 * Shared static table of thirteen int attribute ids, stored in ascending numeric order.
 */
package app.gift2;

public final class AttrIds {
    public static final int[] attrIds = {
        2130968708,
        2130968709,
        2130968710,
        2130969067,
        2130969641,
        2130969644,
        2130969645,
        2130969646,
        2130969657,
        2130969687,
        2130969688,
        2130969753,
        2130969833
    };
}
