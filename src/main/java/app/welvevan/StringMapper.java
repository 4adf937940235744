/*
 * Declares two string conversions, one into display text and one back.
 */
package app.welvevan;

public interface StringMapper {
    String fromDisplayText(String displayText);
    String toDisplayText(String displayText);
}
