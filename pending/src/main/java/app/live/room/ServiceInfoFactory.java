package app.live.room;

import com.live.darling.data.network.ServiceHost;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import app.proto.XrRpcClient;

public final class ServiceInfoFactory implements javax.inject.Provider {

    public static XrRpcClient buildServiceInfo(androidx.compose.foundation.text.selection.k_2 context) {
        // Each call builds a new client from the ServiceHost.Privilege values with
        // ConnectionType.INCONSTANT_PRECEDE.
        return new XrRpcClient(ServiceHost.Privilege.getServiceName(), ServiceHost.Privilege.getInconstant(), ServiceHost.Privilege.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
    }
}
