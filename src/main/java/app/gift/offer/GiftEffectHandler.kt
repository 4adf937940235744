/*
 * Turns incoming gift events into queued animation effects. For an offered gift, handleEvent
 * checks the assets, lets the subclass filter it through isEligible, builds a
 * TaggedMarqueeAnimation and enqueues it. A close event moves the queue on to the next effect. The
 * queue publishes ShowAnim state once an effect's file is downloaded, and clearing the ViewModel
 * cancels the downloads still in progress.
 */
package app.gift.offer

import androidx.compose.material3.o0_2
import app.di.ServiceLocator
import app.anim.preload.Keyed
import app.base2.BaseViewModel
import app.base2.ViewEvent
import app.base2.BaseViewState
import com.dalrarel.feature.live.chat.viewmodel.EffectEvent
import com.dalrarel.feature.live.chat.viewmodel.GiftEvent as GiftEffect
import com.dalrarel.feature.live.chat.viewmodel.defaultEffectDuration
import com.dalrarel.feature.live.chat.viewmodel.insertEffectByPriority
import app.events2.SendGiftEvent
import app.logging.AppLogger
import app.marquee.AnimationConfig
import app.marquee.TaggedMarqueeAnimation
import com.dalrarel.basic.ui.views.AnimType
import com.live.darling.data.model.revenue.GiftAssetsSize

/**
 * Base ViewModel that manages gift animation effects (VAP video and SVGA).
 */
abstract class GiftEffectHandler : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Read once, on first use; it is -1 when ServiceLocator returns null.
     */
    private val selfUid: Long by lazy {
        ServiceLocator.getCurrentUserId() ?: -1L
    }

    /**
     * Created on first use. A GiftEventClose must follow each shown effect, or the queue stays
     * marked as playing and later gifts are only prefetched.
     */
    private val effectQueue: SpecialEffectQueue<AnimationConfig> by lazy {
        SpecialEffectQueue(
            scope = o0_2.r2(this),
            durationProvider = defaultEffectDuration,
            playAction = insertEffectByPriority,
            onFileReady = { emitState(EffectEvent.ShowAnim(it as TaggedMarqueeAnimation)) },
        )
    }

    /** Tag used for logging. */
    abstract val logTag: String

    /** Returns true if the gift event should be processed. */
    abstract fun isEligible(event: SendGiftEvent): Boolean

    final override fun onCleared() {
        effectQueue.cancelDownloads()
    }

    final override fun handleEvent(event: ViewEvent) {
        // Any event that is not a GiftEvent throws ClassCastException here.
        val sideEvent = event as GiftEffect
        when (sideEvent) {
            is GiftEffect.OfferGift -> {
                val sendGiftEvent = sideEvent.sendGiftEvent
                val giftAssets = sendGiftEvent.giftInfo?.assets
                // Gifts with neither a video nor an SVGA asset are dropped before eligibility is
                // checked.
                if (giftAssets == null || (giftAssets.video.isBlank() && giftAssets.svga.isBlank())) {
                    AppLogger.warn(logTag, "Received gift with invalid assets: $sendGiftEvent")
                    return
                }

                AppLogger.log(logTag, "offerGift: $sendGiftEvent")
                if (!isEligible(sendGiftEvent)) return

                val senderUid = sendGiftEvent.sender?.uid
                val receiverUids = sendGiftEvent.receivers.map { it.uid }
                // Example: a blank video with an svga URL gives an SVGA effect that uses the svga
                // URL. The last flag is true when the current user sent or receives the gift.
                val effect = TaggedMarqueeAnimation(
                    receiverUids,
                    if (!giftAssets.video.isBlank()) AnimType.VAP else AnimType.SVGA,
                    giftAssets.size == GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN,
                    giftAssets.video.ifBlank { giftAssets.svga },
                    senderUid == selfUid || (receiverUids.contains(selfUid)),
                )
                effectQueue.enqueue(effect)
            }

            is GiftEffect.GiftEventClose -> {
                effectQueue.playNext()
            }
        }
    }
}
