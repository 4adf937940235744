/*
 * Builds a ProxyRpcClient for the Menu service host from its name, inconstant and persistent
 * settings, with connection type INCONSTANT_PRECEDE.
 */
package app.live.room;

import com.live.darling.data.network.ServiceHost;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import app.proto.ProxyRpcClient;

public final class MenuServiceProvider {
    public static ProxyRpcClient createMenuConnection(stubmodule.StubModule source) {
        // getClass throws NullPointerException on a null source, which is the only use of source.
        source.getClass();
        ServiceHost it = ServiceHost.Menu;
        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
        return new ProxyRpcClient(it.getServiceName(), it.getInconstant(), it.getPersistent(), type);
    }
}
