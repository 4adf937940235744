package stubmodule;

import com.live.darling.data.network.ServiceHost;
import com.live.darling.libs.raynet.base.publish.ConnectionType;

import app.proto.LiveStub;
import relation.RelationStreamFactory;

/**
 * The app component's module of service clients. The clients built from the module instance are
 * made by CommonStubs, ContentStubs and RoomStubs; the two here need no instance.
 */
public final class StubModule {
    /** The live service client (rooms, profiles, activity center). */
    public static LiveStub liveStub() {
        ServiceHost host = ServiceHost.Room;
        return new LiveStub(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
    }

    /** The social client (friends, follows). */
    public static RelationStreamFactory socialStub() {
        ServiceHost host = ServiceHost.RelationApi;
        return new RelationStreamFactory(host.getServiceName(), host.getInconstant(), host.getPersistent(), ConnectionType.INCONSTANT_PRECEDE);
    }
}
