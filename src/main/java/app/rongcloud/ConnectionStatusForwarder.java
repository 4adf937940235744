/*
 * Adapts an app connection status listener to the SDK's listener interface, mapping each SDK
 * status to the app's own status type before passing it on.
 */
package app.rongcloud;

import io.rong.imlib.IRongCoreListener;

import im.ConnectionStatusListener;
import app.im.mapping.ImConnectStatusMapper;
import app.logging.AppLogger;

public final class ConnectionStatusForwarder implements IRongCoreListener.ConnectionStatusListener {
    public final ConnectionStatusListener statusListener;

    public ConnectionStatusForwarder(ConnectionStatusListener connectionStatusListener) {
        this.statusListener = connectionStatusListener;
    }

    @Override
    public final void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        AppLogger.instance.info("RongCloudIM", "connect status change " + connectionStatus);
        // A null status is still logged but never reaches the app listener.
        if (connectionStatus != null) {
            this.statusListener.onConnectionStatusChanged(ImConnectStatusMapper.toImConnectStatus(connectionStatus));
        }
    }
}
