/*
 * Holds the ten digit characters as a shared, mutable char array.
 */
package app.codec;

public final class DigitTable {

    public static final char[] digits = "1234567890".toCharArray();
}
