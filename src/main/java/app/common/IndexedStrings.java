/*
 * Pairs an int index with a String array, stored as given without copying.
 */
package app.common;

public final class IndexedStrings {
    public final String[] values;
    public final int index;

    public IndexedStrings(int index, String[] values) {
        this.values = values;
        this.index = index;
    }
}
