/*
 * Events from the gift panel: offering a gift, which wraps its send event, or closing the panel.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.ViewEvent
import app.events2.SendGiftEvent

sealed class GiftEvent : ViewEvent() {
    data class OfferGift(val sendGiftEvent: SendGiftEvent) : GiftEvent()

    object GiftEventClose : GiftEvent()
}
