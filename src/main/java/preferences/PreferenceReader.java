/*
 * Read operations for a key-value preference store; getBoolean and getInt take a fallback value,
 * and logError reports failures.
 */
package preferences;

public interface PreferenceReader {
    void logError(String message, Exception e);

    long getLong2(String key);

    byte[] getBytes(String key);

    String getString2(String key);

    String getText(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    boolean contains(String key);
}
