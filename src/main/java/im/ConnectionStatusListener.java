/*
 * Callback that receives each change of the IM connection status.
 */
package im;

import im.status.IMConnectionStatus;

public interface ConnectionStatusListener {
    void onConnectionStatusChanged(IMConnectionStatus status);
}
