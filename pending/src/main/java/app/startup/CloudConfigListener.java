package app.startup;

import app.cloudconfig.ConfigObserver;
import app.logging.AppLogger;

/**
 * Logs each cloud-config fetch phase and takes no other action.
 */
public final class CloudConfigListener implements ConfigObserver {
    public static final CloudConfigListener instance = new CloudConfigListener();

    @Override // app.cloudconfig.ConfigObserver
    public final void onFail(int i, String str) {
        AppLogger.instance.error("CloudConfigFetchListener", "onFail " + i + " " + str);
    }

    @Override // app.cloudconfig.ConfigObserver
    public final void onStart() {
        AppLogger.instance.info("CloudConfigFetchListener", "onStart");
    }

    @Override // app.cloudconfig.ConfigObserver
    public final void onSuccess(String str) {
        // String.concat throws NullPointerException when str is null.
        AppLogger.instance.info("CloudConfigFetchListener", "onSuccess ".concat(str));
    }
}
