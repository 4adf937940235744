package room;

import app.proto.RpcCallFactory;

/** The room profile repository AppComponent provides (provider 32). */
public final class RoomProfileRepository {
    public final RpcCallFactory client;

    public RoomProfileRepository(RpcCallFactory client) {
        this.client = client;
    }
}
