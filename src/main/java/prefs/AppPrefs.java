package prefs;

import app.device.KeyValueStore;

/**
 * The install attribution's store: the Kochava tracker's attribution, channel and sub channel.
 */
public final class AppPrefs extends KeyValueStore {
    public static final AppPrefs store = new AppPrefs();

    @Override
    public final void initialize() {
    }

    @Override
    public final String getStoreId() {
        return "install_attribution";
    }
}
