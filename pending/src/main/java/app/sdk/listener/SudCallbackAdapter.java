/*
 * Adapts AnimHost result callbacks to an ISudListenerNotifyStateChange, turning the JSON array
 * payload into one success string or a failure report.
 */
package app.sdk.listener;

import host.AnimHost;

import org.json.JSONArray;

import tech.sud.mgp.core.ISudListenerNotifyStateChange;

public final class SudCallbackAdapter implements AnimHost.Callback {
    public final ISudListenerNotifyStateChange listener;

    public SudCallbackAdapter(ISudListenerNotifyStateChange listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(JSONArray payload) {
        ISudListenerNotifyStateChange callback = this.listener;
        // With no listener, the result is dropped and nothing is reported.
        if (callback == null) {
            return;
        }
        if (payload.length() > 0) {
            try {
                // Only the first array element is read; any further elements are ignored.
                String rawResult = payload.getString(0);
                callback.onSuccess(rawResult);
                return;
            } catch (Exception e) {
                // A first element that cannot be read as a string is reported as failure code -1
                // with the exception text.
                callback.onFailure(-1, e.toString());
                return;
            }
        }
        // An empty array still counts as success, reported as the empty JSON object string.
        callback.onSuccess("{}");
    }
}
