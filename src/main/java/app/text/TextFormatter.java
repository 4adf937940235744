/*
 * Single-method contract that turns a media3 Format into a label string.
 */
package app.text;

public interface TextFormatter {
    String formatLabel(androidx.media3.common.Format format);
}
