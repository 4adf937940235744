/*
 * Wraps a ConnectState; with no equals override, two events compare by identity.
 */
package app.events2;

import com.live.darling.libs.raynet.base.publish.ConnectState;

public final class ConnectStateEvent {
    public final ConnectState connectState;

    public ConnectStateEvent(ConnectState connectState) {
        this.connectState = connectState;
    }
}
