/*
 * Write operations for a key-value preference store; putInt and putLong take the value before the
 * key.
 */
package preferences;

public interface PreferenceEditor {
    void putInt(int value, String key);

    void clear();

    void putBytes(String key, byte[] value);

    void putLong(long value, String key);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    boolean remove(String key);
}
