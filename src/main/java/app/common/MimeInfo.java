/*
 * Pairs a file suffix with its MIME type string, read through mineType().
 */
package app.common;

public interface MimeInfo {
    String suffix();

    String mineType();
}
