/*
 * Restricts the shared gift-effect handling to gift events sent over instant messaging, and
 * reports a fixed tag for logs.
 */
package app.chat3;

import app.events2.SendGiftEvent;
import app.gift.offer.GiftEffectHandler;

public final class ChatGiftEffectHandler extends GiftEffectHandler {
    @Override
    public final String getLogTag() {
        return "ChatGiftEffectViewModel";
    }

    @Override
    public final boolean isEligible(SendGiftEvent event) {
        return event.isIm();
    }
}
