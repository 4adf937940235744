/*
 * Gift-effect handler for calls. It logs under its own tag and accepts only those send-gift events
 * for which isVideoCall1v1 returns true.
 */
package com.dalrarel.live.call.viewmodel;

import app.events2.SendGiftEvent;
import app.gift.offer.GiftEffectHandler;

public final class CallGiftEffectViewModel extends GiftEffectHandler {
  @Override
  public final String getLogTag() {
    return "CallGiftEffectViewModel";
  }

  @Override
  public final boolean isEligible(SendGiftEvent event) {
    return event.isVideoCall1v1();
  }
}
