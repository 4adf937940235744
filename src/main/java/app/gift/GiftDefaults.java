/*
 * Instance holder whose field refers to the GiftStore singleton.
 */
package app.gift;

import app.storage.GiftStore;

public final class GiftDefaults {
    public final GiftStore format = GiftStore.INSTANCE;
}
