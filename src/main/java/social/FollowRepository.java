package social;

import relation.RelationStreamFactory;

/** The follow repository AppComponent provides (provider 16). */
public final class FollowRepository {
    public final RelationStreamFactory client;

    public FollowRepository(RelationStreamFactory client) {
        this.client = client;
    }
}
