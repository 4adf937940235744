package user;

import relation.RelationRequestFactory;

/** The user account repository AppComponent provides (provider 21). */
public final class UserAccountRepository {
    public final RelationRequestFactory client;

    public UserAccountRepository(RelationRequestFactory client) {
        this.client = client;
    }
}
