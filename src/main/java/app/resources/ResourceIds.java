/*
 * Holds a one-element int array with a single attribute resource id; index 0 is its only entry.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] attrIds = {
            2130969835
    };
}
