// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudListenerInitSDK (the SDK is not served).
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();
}
