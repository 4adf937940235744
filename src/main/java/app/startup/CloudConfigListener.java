/*
 * Config fetch listener that only logs under the CloudConfigFetchListener tag: start and success
 * at info level, and failure as an error with its code and message.
 */
package app.startup;

import app.observe.ConfigListener;
import app.logging.AppLogger;

public final class CloudConfigListener implements ConfigListener {
    public static final CloudConfigListener instance = new CloudConfigListener();

    @Override // app.observe.ConfigListener
    public final void onFail(int i, String str) {
        // String concatenation prints null for a missing message.
        AppLogger.instance.error("CloudConfigFetchListener", "onFail " + i + " " + str);
    }

    @Override // app.observe.ConfigListener
    public final void onStart() {
        AppLogger.instance.info("CloudConfigFetchListener", "onStart");
    }

    @Override // app.observe.ConfigListener
    public final void onSuccess(String str) {
        AppLogger.instance.info("CloudConfigFetchListener", "onSuccess ".concat(str));
    }
}
