/*
 * Plays gift animations for the room currently on screen. Gift-send events from a shared stream
 * are filtered by room id and passed as OfferGift to a lazily created GiftEffectViewModel.
 * ShowAnim states reaching refreshUI are rendered in the animation frame as VAP or SVGA. When
 * playback finishes, the frame sends GiftEventClose back to the view model, so the view model sees
 * one close for each animation that plays out.
 */
package app.live.gift

import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.chat2.TwoAnimationBinding
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.dalrarel.basic.ui.views.AnimType
import com.dalrarel.feature.live.chat.viewmodel.EffectEvent
import com.dalrarel.feature.live.chat.viewmodel.GiftEffectViewModel
import com.dalrarel.feature.live.chat.viewmodel.GiftEvent
import kotlinx.coroutines.launch

class GiftEffectComponent : BaseFragment<ViewBinding>() {

    private val viewModelLazy: ViewModelLazy<GiftEffectViewModel>

    /**
     * The fragment itself acts as both store owner and lifecycle owner. Factory and creation
     * extras come from the owner's defaults when it provides them, falling back to this fragment's
     * default factory and CreationExtras.Empty. The owner is resolved once, on first use, without
     * locking.
     */
    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val lifecycleOwnerProducer: () -> LifecycleOwner = { this }
        val storeOwner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = ViewModelLazy(
                lifecycleOwnerProducer,
                GiftEffectViewModel::class,
                { storeOwner.value.viewModelStore },
                {
                    (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                            ?: defaultViewModelProviderFactory
                },
                {
                    (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty
                }
        )
    }

    override fun initViews() {
        val sendGiftStream = NotifyFlows.GiftNotifyFlows.sendGiftStream
        // These collectors use the fragment lifecycle rather than the view lifecycle, so they keep
        // running until the fragment itself is destroyed.
        lifecycle.coroutineScope.launch {
            sendGiftStream.collect {
                AppLogger.d("GiftEffectComponent", "sendGift: $it")
                // only gifts sent in the room currently shown play an effect
                if (it.isRoom() && it.roomId.toLongOrNull() ==
                    (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomDetail?.room_info?.roomId
                ) {
                    // For example, a gift whose roomId is "42" is offered only when the shown
                    // session's room_info.roomId is 42L. A non-numeric roomId parses to null.
                    viewModelLazy.value.dispatchEvent(GiftEvent.OfferGift(it))
                }
            }
        }
        // Gift results are only logged here and start no animation.
        val giftResultFlow = NotifyFlows.GiftNotifyFlows.giftResultFlow
        lifecycle.coroutineScope.launch {
            giftResultFlow.collect {
                AppLogger.d("GiftEffectComponent", "sendGiftFailedFromSelf: $it")
                it.gift.isRoom()
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return TwoAnimationBinding.inflate(layoutInflater, parent, false).apply {
            // The close event is skipped once the fragment is detached, so a late finish does not
            // reach the view model.
            frame.onFinishCallback = {
                if (!isDetached)
                    viewModelLazy.value.dispatchEvent(GiftEvent.GiftEventClose)
            }
        }
    }

    override fun refreshUI(state: BaseViewState) {
        AppLogger.d("GiftEffectComponent", "refreshUI: $state")
        if (state !is EffectEvent.ShowAnim) return
        val it = state.config
        // VAP configs go to renderVap, and every other animation type is rendered as SVGA.
        if (it.type == AnimType.VAP) {
            (binding as TwoAnimationBinding).frame.renderVap(it)
        } else {
            (binding as TwoAnimationBinding).frame.renderSvga(it)
        }
    }

    /**
     * Room data refreshes need no handling, because effects come only from the send stream.
     */
    override fun onDataRefreshed(id: Long, flag: Boolean) {

    }


}
