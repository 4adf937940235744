package common;

import relation.RelationStreamFactory;

/** The contact repository AppComponent provides (provider 46). */
public final class ContactRepository {
    public final RelationStreamFactory client;

    public ContactRepository(RelationStreamFactory client) {
        this.client = client;
    }
}
