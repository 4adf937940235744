// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudListenerNotifyStateChange (the SDK is not served).
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int retCode, String retMsg);
}
