/*
 * Exposes the GiftStore singleton as a static default constant.
 */
package app.gift;

import app.storage.GiftStore;

public final class GiftConstants {
    public static final GiftStore DEFAULT_FORMAT = GiftStore.INSTANCE;
}
