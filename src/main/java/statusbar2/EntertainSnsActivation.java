/*
 * Singleton key-value store with the id entertain_sns_activation; initialize does nothing, so it
 * needs no setup.
 */
package statusbar2;

import app.device.KeyValueStore;

public final class EntertainSnsActivation extends KeyValueStore {
    public static final EntertainSnsActivation INSTANCE = new EntertainSnsActivation();

    @Override
    public final void initialize() {
    }

    @Override
    public final String getStoreId() {
        return "entertain_sns_activation";
    }
}
