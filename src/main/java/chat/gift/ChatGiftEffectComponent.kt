/*
 * Forwards gift notifications into the ChatGiftEffectHandler view model as OfferGift events.
 * stateFlow supplies that view model through viewModels. collectGifts reads the current user info
 * to choose one of two shared gift flows. It collects that flow in the lifecycle's coroutine
 * scope, so collection is cancelled when the lifecycle is destroyed.
 */
package chat.gift

import androidx.lifecycle.coroutineScope
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils.viewModels
import app.chat3.ChatGiftEffectHandler
import app.di.ServiceLocator
import app.gift.offer.BaseOfferFragment
import com.dalrarel.feature.live.chat.viewmodel.GiftEvent as GiftEffect
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import kotlinx.coroutines.launch

class ChatGiftEffectComponent : BaseOfferFragment<ChatGiftEffectHandler>() {

  override val logTag: String get() {
    return "ChatGiftEffectComponent"
  }

  override val stateFlow: ViewModelLazy<ChatGiftEffectHandler> get() {
    return viewModels<ChatGiftEffectHandler>()
  }

  override fun collectGifts() {
    // With no user info value yet, the method returns without starting any collector.
    val notifyFlows = ServiceLocator.networkConfig.userInfoState.value ?: return
    // Audience members get sendGiftStream, others sendGiftFlow; both dispatch the same
    // OfferGift event.
    if (notifyFlows.isAudience) {
      this.lifecycle.coroutineScope.launch {
        NotifyFlows.GiftNotifyFlows.sendGiftStream.collect {
          AppLogger.log(
            logTag,
            "sendGift: $it",
          )
          // Each emitted value is logged first and then wrapped unchanged in an OfferGift event.
          viewModel.dispatchEvent(GiftEffect.OfferGift(it))
        }
      }
    } else {
      this.lifecycle.coroutineScope.launch {
        NotifyFlows.GiftNotifyFlows.sendGiftFlow.collect {
          AppLogger.log(
            logTag,
            "claimGift: $it",
          )
          viewModel.dispatchEvent(GiftEffect.OfferGift(it))
        }
      }
    }
  }
}
