package app.gift;

import giftpb.GiftService;
import app.proto.SendGiftRpcClient;

/**
 * Holds a single final reference that is set once at construction.
 */
public final class GiftWrapper {
    public final GiftService data;

    public GiftWrapper(SendGiftRpcClient data) {
        this.data = data;
    }
}
