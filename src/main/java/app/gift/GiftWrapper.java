/*
 * Holds a SendGiftRpcClient, given at construction, in a field typed MessageService.
 */
package app.gift;

import app.gift4.MessageService;
import app.proto.SendGiftRpcClient;

public final class GiftWrapper {
    public final MessageService data;

    public GiftWrapper(SendGiftRpcClient data) {
        this.data = data;
    }
}
