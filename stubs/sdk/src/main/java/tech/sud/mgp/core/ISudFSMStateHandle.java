// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudFSMStateHandle (the SDK is not served): the answer to one game state message.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
