/*
 * Holds three clients, each set once by the constructor and exposed as a final field: the call
 * factory, the live service client and the batch user info fetcher.
 */
package room;

import app.proto.LiveStub;
import app.proto.RpcCallFactory;
import app.url.BatchUserInfoFetcher;

/** The room relation repository AppComponent provides (provider 44). */
public final class RoomRelationRepository {
    public final RpcCallFactory client;
    public final LiveStub liveClient;
    public final BatchUserInfoFetcher userInfoFetcher;

    public RoomRelationRepository(RpcCallFactory client, LiveStub liveClient, BatchUserInfoFetcher userInfoFetcher) {
        this.client = client;
        this.liveClient = liveClient;
        this.userInfoFetcher = userInfoFetcher;
    }
}
