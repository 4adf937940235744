package social;

import relation.RelationStreamFactory;

/** The friend repository AppComponent provides (provider 13). */
public final class FriendRepository {
    public final RelationStreamFactory client;

    public FriendRepository(RelationStreamFactory client) {
        this.client = client;
    }
}
