/*
 * Listener told about a single changed key or about a full clear.
 */
package preferences;

public interface ChangeCallback {
    void onKeyChanged(String key);

    void onCleared();
}
