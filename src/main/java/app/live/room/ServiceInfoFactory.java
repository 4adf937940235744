/*
 * Builds an RPC client from the Privilege service host's name and its inconstant and persistent
 * settings, with connection type INCONSTANT_PRECEDE; each call returns a new client.
 */
package app.live.room;

import com.live.darling.data.network.ServiceHost;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import app.proto.XrRpcClient;

public final class ServiceInfoFactory {

    public static XrRpcClient buildServiceInfo(stubmodule.StubModule context) {
        return new XrRpcClient(ServiceHost.Privilege.getServiceName(), ServiceHost.Privilege.getInconstant(), ServiceHost.Privilege.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
    }
}
