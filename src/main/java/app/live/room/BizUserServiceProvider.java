/*
 * Builds a RelationRequestFactory for the BizUser service host from its name, inconstant and
 * persistent settings, with connection type INCONSTANT_PRECEDE.
 */
package app.live.room;

import com.live.darling.data.network.ServiceHost;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import relation.RelationRequestFactory;

public final class BizUserServiceProvider {
    public static RelationRequestFactory createBizUserConnection(stubmodule.StubModule source) {
        // getClass throws NullPointerException on a null source, which is the only use of source.
        source.getClass();
        ServiceHost it = ServiceHost.BizUser;
        ConnectionType type = ConnectionType.INCONSTANT_PRECEDE;
        return new RelationRequestFactory(it.getServiceName(), it.getInconstant(), it.getPersistent(), type);
    }
}
