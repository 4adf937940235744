/*
 * Turns gift-send events into queued animation effects. offerGift drops gifts without a video or
 * SVGA asset, works out the animation type, size and URL, and tags whether the gift concerns the
 * current user before enqueueing it. A close event calls playNext so the queue advances, and
 * clearing the view model cancels the queue's downloads. The queue is built on first use with
 * viewModelScope, so its work is bound to this view model's scope.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.di.ServiceLocator
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.dalrarel.basic.ui.views.AnimType
import com.live.darling.data.model.revenue.GiftAssetsSize
import com.live.darling.data.model.revenue.GiftBatchType
import app.gift.offer.SpecialEffectQueue
import app.events2.SendGiftEvent
import app.logging.AppLogger
import app.marquee.TaggedMarqueeAnimation
import app.marquee.AnimationConfig
import app.viewmodel.ViewModelHost
import app.room.RoomManager

class GiftEffectViewModel : BaseViewModel<ViewEvent, BaseViewState>() {
    /**
     * Falls back to -1 when no current user id is available.
     */
    private val selfUid: Long by lazy { ServiceLocator.getCurrentUserId() ?: -1L }

    // 获取 lazy 委托
    private val rPerLazy by  lazy {
    val roomSession  =  RoomManager.instance.currentSession;
     val bViewModel = roomSession as? ViewModelHost
     bViewModel?.seatListProvider // 这是 lazy，可能未被触发
    }

    /**
     * Built on first access. Duration, playback and file-ready handling are delegated to
     * defaultEffectDuration, insertEffectByPriority and HandleEffectConfig.
     */
    private val effectQueue: SpecialEffectQueue<AnimationConfig> by lazy {
        SpecialEffectQueue (
            scope = viewModelScope,
            durationProvider = defaultEffectDuration,
            playAction = insertEffectByPriority,
            onFileReady = HandleEffectConfig(this),
        )
    }

    override fun onCleared() { effectQueue.cancelDownloads() }




    private fun offerGift(m: SendGiftEvent) {
            AppLogger.d("GiftEffectViewModel", "offerGift: $m")

            // A gift with no info, no assets, or both asset URLs blank produces no effect.
            val gift = m.giftInfo ?: return
            val assets = gift.assets ?: return
            val hasVap = !assets.video.isBlank()
            val hasSvga = !assets.svga.isBlank()
            if (!hasVap && !hasSvga) return

        // True only when a current session exposes a seat list provider and that provider reports
        // the current user on a seat. Any null along the way gives false.
        val isHost = (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider?.isCurrentUserOnSeat() == true
        val senderUid = m.sender?.uid ?: 0L
        val receiverUids = m.receivers.map { it.uid }
        // Video wins over SVGA. With video "a.mp4" and svga "b.svga", the type is VAP and the url
        // is "a.mp4"; with only the svga set, it is SVGA with the svga URL.
        val type = when {
            !assets.video.isBlank() -> AnimType.VAP
            else -> AnimType.SVGA
        }
        val fullScreen = assets.size == GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN
        val url = if (!assets.video.isBlank()) assets.video else assets.svga
        // 标记和我相关的礼物
        val isSelf = m.sender?.uid == selfUid
        val meInReceivers = receiverUids.contains(selfUid)
        // All-in-room batches count for every viewer, while all-on-mic batches count only while
        // the current user is on a seat.
        val isAllRoom =  (m.batchType == GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM)
        val isAllOnMic =  (isHost && m.batchType == GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC)
        val meInAudience = isAllRoom || isAllOnMic

        // The last argument is true if the user sent the gift, is among the receivers, or is
        // covered by the batch type. For example, an all-on-mic gift to others, seen by a user off
        // seat, gives false.
        effectQueue.enqueue(TaggedMarqueeAnimation(receiverUids, type ,  fullScreen , url , isSelf || meInReceivers || meInAudience))
    }
    override fun handleEvent(event: ViewEvent) {
        // Throws for events that are not a GiftEvent. GiftEvent subtypes other than OfferGift and
        // GiftEventClose are ignored.
        val get = event as GiftEvent

        when(get) {
            is   GiftEvent.OfferGift -> {
                offerGift(get.sendGiftEvent)
            }
            is GiftEvent.GiftEventClose -> { effectQueue.playNext() }
            else -> {}
        }
    }
}
