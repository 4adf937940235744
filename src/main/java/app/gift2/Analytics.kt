package app.gift2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.di.AppComponents
import app.flow3.AppScope
import app.gift.GiftSender
import app.ui.provider.GiftSendResultHandler
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.user.CoreUserInfo
import app.events2.SendGiftEvent
import app.events2.SendGiftFailEvent
import app.pagecache.NotifyFlows
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.data.model.revenue.SendGiftResp
import gift.GiftSendCallback
import kotlinx.coroutines.launch
import app.gift.dialog.DialogUiConfig
import app.gift.dialog.GiftDialogInfo
import app.logging.Logger2
import com.live.darling.data.model.revenue.ComboInfo
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.libs.wire.publish.NetException
import com.live.darling.data.model.revenue.GiftTab
import gift.GiftPanelFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Lambda
import zalnozo.GiftTabListener
import zalnozo.GiftTabPage

internal class Analytics {

    /**
     * Each invoke builds a new DelegatingProvider; nothing is cached.
     */
    object GiftStoreFactory : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            return DelegatingProvider()
        }
    }

    object GiftServicesGetter : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            // Looks up the gift service on every call.
            return AppComponents.get().giftRepository()
        }
    }

    /**
     * The panel's tab listener and stat events. Their event names and keys are not in the tree:
     * logged until they are known. A clicked gift goes to [giftEvents], which the panel collects.
     */
    object PanelTracker : GiftTabListener {
        override fun onTabEntered(giftDialogInfo: GiftDialogInfo?, tab: GiftTab?) = log("tab entered ${tab?.name}")
        override fun onGiftClicked(gift: GiftInfo?) { giftEvents.tryEmit(gift) }
        override fun onTabExited(dialogInfo: GiftDialogInfo?, tab: GiftTab?) = log("tab exited ${tab?.name}")
        fun reportPanelClosed() = log("panel closed")
        fun reportBatchSelected() = log("batch selected")
        fun logQuantityClick() = log("quantity click")
        fun logUserClick() = log("user click")
        fun logBannerClick() = log("banner click")
        /** The balance button of the panel showing [info]. */
        fun report(info: GiftDialogInfo?) = log("balance click in room ${info?.roomId}")
        /** A gift sent from outside the panel (sendGiftCoroutine): its result goes where the panel's does. */
        fun onSuccess(req: SendGiftReq, resp: SendGiftResp) = GiftSendResultHandler(resp, req).handle()
        fun onError(req: SendGiftReq, e: NetException) = log("send gift ${req.giftId} failed: ${e.code} ${e.message}")
        private fun log(message: String) = Logger2.instance.i("GiftPanel", message)
    }

    companion object {
        /** The host's provider, set at start (AppInitializer). */
        lateinit var appInfoProvider: AppInfoProvider
        /** The panel's colours and pictures, set at start with [appInfoProvider] (AppInitializer). */
        lateinit var configProvider: () -> DialogUiConfig

        @JvmField val instance: Lazy<Any?> = lazy(GiftServicesGetter)
        /** The panel's tracker (its balance button reports through it). */
        @JvmStatic fun getInstance() = PanelTracker
        val tabPage: Lazy<GiftTabPage> = lazy { GiftStoreFactory() as GiftTabPage }
        val tabState: GiftTabListener = PanelTracker
        /** The gift chosen in the panel's pages (no replay: each panel sees only its own). */
        val giftEvents = MutableSharedFlow<GiftInfo?>(extraBufferCapacity = 1)

        /** The combo being sent, if any; a send's answer sets its interval (sendGiftCoroutine). */
        var comboInfo: ComboInfo? = null

        /** The gift service the panel sends through (the graph's GiftSender). */
        val giftSenderLazy: Lazy<GiftSender> = lazy { AppComponents.get().giftSender() }

        /**
         * Sends [req] from the panel ([canCombo]: the gift may be sent again as a combo). The panel's
         * host [listener] sees the request first and keeps it from being sent by answering true; a
         * sent gift's result goes to GiftSendResultHandler, a failure is logged.
         */
        fun sendGift(req: SendGiftReq, canCombo: Boolean, listener: GiftSendCallback?) {
            req.canCombo = canCombo
            if (listener?.send(req) == true) return
            AppScope.scope.launch {
                val response = giftSenderLazy.value.sendGift(req)
                if (response is SuccessResponseResult<SendGiftResp>) {
                    GiftSendResultHandler(response.value, req).handle()
                } else {
                    Logger2.instance.i("GiftPanel", "send gift ${req.giftId} failed: $response")
                    // The failure goes to GiftSendHandler (a short balance: the recharge guide).
                    val e = (response as? ErrorResponseResult)?.exception as? NetException
                    val gift = SendGiftEvent(giftInfo = req.giftInfo, quantity = req.quantity, receivers = req.receiverUids.map { CoreUserInfo(it) },
                        batchType = req.batchType, context = req.context, scene = req.scene, roomId = req.roomId)
                    NotifyFlows.GiftNotifyFlows.giftResultFlow.post(SendGiftFailEvent(gift, e?.netCode ?: 0, e?.code ?: 0L, e?.bizMessage))
                }
            }
        }

        /** The panel's balance: refresh() reloads the wallet (the send button is off while it falls short). */
        fun giftStore() = BalanceStore
        object BalanceStore {
            fun refresh() { AppScope.scope.launch { app.wallet.WalletRepository.fetchWalletInfo() } }
        }
        @JvmStatic fun provider(): AppInfoProvider = appInfoProvider
        fun reporter() = PanelTracker
        fun tracker() = PanelTracker
        fun get() = PanelTracker

        /** Opens the gift panel on [info]; GiftPanelFragment reads it from its "key_info" argument. */
        fun showGiftDialog(fragmentManager: FragmentManager, info: GiftDialogInfo) {
            GiftPanelFragment().apply { arguments = bundleOf("key_info" to info) }
                .show(fragmentManager, GiftPanelFragment::class.java.simpleName)
        }
    }
}
