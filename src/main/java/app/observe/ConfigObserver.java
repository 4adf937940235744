package app.observe;

/**
 * Told when the cloud-config value of the key it was registered for changes.
 */
public interface ConfigObserver {
    void onChanged();
}
