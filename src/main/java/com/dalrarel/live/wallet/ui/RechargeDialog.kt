/*
 * Shows a bottom-anchored recharge dialog whose Compose content is built from the dialog itself,
 * and reports analytics around it. Fragment-scoped view models load wallet, recharge list, payment
 * and charge-info data, all started from onCreate. Their states come back through onUiEvent, which
 * holds the exposure event until three loads are done and records each order outcome under one
 * per-dialog session ID. Before the dialog closes, onPreShow can divert to a retention popup once.
 * A shared static flag stops the companion's show helpers from stacking dialogs, and a repository
 * refresh signal closes the dialog after a charge while suppressing the dismiss callback.
 */
package com.dalrarel.live.wallet.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.logging.AppLogger
import app.statistic.PaymentTracker
import app.misc2.EventTracker
import app.wallet.WalletRepository
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.dalrarel.live.wallet.viewmodel.ChargeState
import com.dalrarel.live.wallet.viewmodel.PayResult
import com.dalrarel.live.wallet.viewmodel.WalletEvent
import com.dalrarel.live.wallet.viewmodel.RechargeIntent
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.wallet.RechargeCtrl
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo
import kotlinx.coroutines.launch
import java.util.UUID
import task.LoadCoinsEvent as ChargeInfoIntent
import wallet.task.WalletTaskState
import wallet.ui.HiltRechargeDialog
import wallet.ui.RechargeCallbacks
import com.dalrarel.live.wallet.ui.RechargeDialogFactory.createRechargeDialog
import wallet.ui.RechargeDialogContent
import wallet.ui.RechargePaymentHandler
import wallet.ui.RetentionPopupFragment

class RechargeDialog : HiltRechargeDialog() {


    /**
     * by viewModels() scopes each model to this dialog fragment, so every dialog instance starts
     * with its own state instead of sharing the host screen's.
     */
    private val walletViewModel: WalletViewModel by viewModels()
    internal val rechargeListViewModel: RechargeListViewModel by viewModels()
    private val skuPayViewModel: SkuPayViewModel by viewModels()
    private val achorChargeInfoViewModel: AchorChargeInfoViewModel by viewModels()

    /**
     * The show helpers set this; it is null except when opened through showWithCallback.
     */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * When null, the exposure event falls back to scene.staticRef.
     */
    var referer: String? = null
    var giftInfo: GiftInfo? = null
    var giftCount: Int? = null
    /**
     * Read once in onCreate for the charge-info request, where null is sent as 0, so it must be
     * set before the fragment is created.
     */
    var coinAmount: Long? = null
    /**
     * Holds the latest value from WalletRepository.refreshSignal; true both closes the dialog and
     * keeps onDismissCallback from running.
     */
    private var chargeSucceeded = false
    var scene = RechargeScene.CLICK_COLIN
    /**
     * Callers can set this to false to skip the retention popup entirely.
     */
    var allowRetain = true
    /**
     * Like coinAmount, this is only read in onCreate, where it selects the pay type in the
     * recharge list.
     */
    var payType = PayType.PAY_TYPE_ALL

    // 曝光追踪：三个加载都完成后才上报
    private var ctrlLoaded = false
    private var balanceLoaded = false
    private var idleReady = false

    /**
     * Where the dialog was opened from; staticRef is the referer reported when no explicit referer
     * is set. VIDEO_MATCH_CALLING and VIDEO_CALLING share one value, so their exposures look the
     * same in reports.
     */
    enum class RechargeScene(val staticRef: String) {
        CLICK_COLIN(""),
        CHAT_GIFT("message_page_gift_popup_send"),
        CHAT_GIFT_INVITE("message_page_send_gift_invite"),
        CHAT_MESSAGE_COIN_NOT_ENOUGH("message_page_insufficient_balance_notification"), // 消息发送气泡，余额不足
        VIDEO_GIFT("video_call_gift_popup_send"),
        VIDEO_GIFT_INVITE("video_call_send_gift_invite"),
        VIDEO_CALL_IN("video_call_invite_page"),//来电
        VIDEO_CALL_OUT("video_call_waiting_page"),//主叫主动呼叫，被叫还未接听
        VIDEO_MATCH("random_match_waiting_page"),
        VIDEO_MATCH_CALLING("video_insufficient_balance_popup"),
        VIDEO_CALLING("video_insufficient_balance_popup"),
        VIDEO_MATCH_FAKE_VIDEO("fake_random_match"),
        ROOM_GIFT("room_gift_popup_send"),
        WEB("web"),
        ROUTER("router"),
        CHAT_MORE_COUNTRY("msg_more_country"),
        CUSTOM_AVATAR_NO_TIMES("custom_avatar_no_tomes"),    //定制头像次数
        BANNER_USER_LIST("banner_user_list"),    //Banner 用户列表
        BANNER_ROOM_LIST("banner_room_list"),    //Banner 房间列表
        ;

        /**
         * Only ROOM_GIFT counts, and it is the one scene that never gets the retention popup.
         */
        fun isFromRoom() = this == ROOM_GIFT
    }

    override fun shouldCancelOnTouchOutside(): Boolean = false

    /**
     * This hook does not close the dialog by itself: it runs the retention check, which either
     * shows the popup and keeps the dialog open or dismisses it.
     */
    override fun onPreShow() {
        showRetainOrDismiss()
    }

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {

        AppLogger.log("Recharge", "scene $scene")
        // The content composable receives the dialog itself and reads the view models and
        // rechargeCallbacks from this instance.
        return ComposeView(requireContext()).apply {
            setContent {
                RechargeDialogContent(this@RechargeDialog)
            }
        }
    }

    /**
     * lazy defers construction until first use, because requireActivity() throws while the
     * fragment is not attached; sessionId is a plain initializer and is already set by then.
     */
    private val paymentHandler: RechargePaymentHandler by lazy {
        RechargePaymentHandler(
            referer = "payment_popup",
            sessionId = sessionId,
            activity = requireActivity(),
            fragmentManager = childFragmentManager,
            walletViewModel = walletViewModel,
            skuPayViewModel = skuPayViewModel,
            rechargeListViewModel = rechargeListViewModel,
        )
    }

    // The recharge list's callbacks: picking a recharge pays through paymentHandler, a retry
    // reloads the list through it.
    internal val rechargeCallbacks: RechargeCallbacks by lazy {
        paymentHandler
    }

    // 本次弹窗的追踪会话 ID
    private val sessionId = UUID.randomUUID().toString()

    // 处理状态：曝光条件与订单追踪
    override fun onUiEvent(state: BaseViewState) {
        // Load states only flip flags toward the exposure event; payment results go to order
        // tracking, sharing sessionId with the exposure.
        when (state) {
            is WalletTaskState.CtrlLoaded -> {
                ctrlLoaded = true
                trackExposeIfReady()
            }

            is WalletTaskState.SkuLoaded -> {
                balanceLoaded = true
                trackExposeIfReady()
            }

            is ChargeState.IdleState -> {
                idleReady = true
                trackExposeIfReady()
            }

            is PayResult.PaySuccess -> reportOrder(state.info, state.skuInfo, state.orderId, "order_success")
            is PayResult.PayFail -> {
                // A transport error wins over the business code: netCode 200 with code 1001
                // reports "1001", while netCode 500 reports "500" whatever code holds.
                val failCode = if (state.netCode == 200) state.code else state.netCode
                trackOrder(state.info, state.skuInfo, state.orderId, "order_failure", failCode.toString(), state.msg)
            }

            is PayResult.PayPending -> reportOrder(state.info, state.skuInfo, state.orderId, "order_pending")
            is PayResult.PayCancel -> reportOrder(state.info, state.skuInfo, state.orderId, "order_cancel")
            else -> {}
        }
    }

    /**
     * 三个加载都完成后 → 上报支付弹窗曝光
     */
    private fun trackExposeIfReady() {
        // The flags are never reset, so any later CtrlLoaded, SkuLoaded or IdleState sends the
        // exposure again.
        if (ctrlLoaded && balanceLoaded && idleReady) {
            val ref = referer ?: scene.staticRef

            val balance = walletViewModel.tabKeyStateView.value as String

            // A third-party SKU list gives "1"; false or a missing rechargeCtrl gives "0".
            val skuType = when {
                rechargeListViewModel.rechargeCtrl?.useThirdSkuList == true -> "1"
                else -> "0"
            }
            val eventName = "payment_popup_expose"
            AppLogger.log(
                "StatisticUtil",
                "action:$eventName,referer:$ref,coin_balance:$balance,sku_type:$skuType,session_id:$sessionId"
            )
            val tracker = EventTracker(eventName)
            tracker.put("referer", ref)
            tracker.put("coin_balance", balance)
            tracker.put("sku_type", skuType)
            tracker.put("session_id", sessionId)
            tracker.priority = 0
            tracker.send()
        }
    }

    private fun reportOrder(info: RechargeInfo, skuInfo: SkuInfo, orderId: String, eventName: String) {
        // Non-failure outcomes carry no error, and trackOrder turns the nulls into empty strings.
        trackOrder(info, skuInfo, orderId, eventName, null, null)
    }

    private fun trackOrder(
        info: RechargeInfo, skuInfo: SkuInfo, orderId: String,
        eventName: String, errorCode: String?, errorMessage: String?
    ) {
        PaymentTracker.trackOrder(
            skuName = skuInfo.sku,
            amount = info.amount.toString(),
            price = info.price.toString(),
            orderId = orderId,
            eventName = eventName,
            errorCode = errorCode ?: "",
            errorMessage = errorMessage ?: "",
            sessionId = sessionId
        )
    }


    // ── 挽回弹窗 ──
    private fun showRetainOrDismiss() {
        val ctrl: RechargeCtrl? = rechargeListViewModel.rechargeCtrl
        val canLoadMore = walletViewModel.canLoadMoreFlagView.value as Boolean

        // Retention needs every condition: not a room gift, still allowed, a control object with
        // an available retain URL, and canLoadMore false. Any miss closes the dialog.
        if (!scene.isFromRoom() && allowRetain && ctrl != null && ctrl.retainUrlAvailable() && !canLoadMore) {
            val bundle = Bundle().apply {
                putParcelable("recharge_ctrl", ctrl)
                putString("session_id", sessionId)
            }
            // Shown on childFragmentManager, so the popup belongs to this dialog and receives the
            // same session_id.
            RetentionPopupFragment().apply {
                arguments = bundle
            }.show(childFragmentManager, "RechargeRetainDialog")
            allowRetain = false // once a window: the next back closes it
        } else {
            dismiss()
        }
    }


    init {
        eventFilterEnable = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletViewModel.dispatchEvent(WalletEvent.SuccessEvent.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.FailEvent.INSTANCE)

        rechargeListViewModel.dispatchEvent(RechargeIntent.SelectPayType(payType))

        achorChargeInfoViewModel.dispatchEvent(ChargeInfoIntent(coinAmount ?: 0L))
        // The collector runs in the dialog's lifecycleScope and stops with it. Each emission
        // overwrites chargeSucceeded, and a true value closes the dialog.
        lifecycleScope.launch {
            WalletRepository.refreshSignal.collect { needRefresh ->
                AppLogger.log("CallFrag", "dialog charge $needRefresh")
                chargeSucceeded = needRefresh
                if (needRefresh) {
                    dismiss()
                }
            }
        }
        // Marks a dialog as present for the companion's guard until onDismiss clears it.
        isShowing = true
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A close after a successful charge skips the callback; any other close runs it.
        if (!chargeSucceeded) {
            onDismissCallback?.invoke()
        }
        isShowing = false
    }

    companion object {
        /**
         * Process-wide flag shared by all instances; each show helper returns without showing
         * while it is true.
         */
        var isShowing = false

        fun show(
            fragmentManager: FragmentManager,
            referer: String? = null,
            coinEnough: Boolean? = null,
            scene: RechargeScene
        ) {
            if (isShowing) return
            val dialog = createRechargeDialog(
                scene,
                referer,
                null, null, null, coinEnough, null, 0
            )
            // Plain shows get no dismiss callback.
            dialog.onDismissCallback = null
            dialog.show(fragmentManager, "recharge_dialog")
        }

        fun showGift(
            fragmentManager: FragmentManager,
            scene: RechargeScene,
            giftInfo: GiftInfo?,
            giftCount: Int
        ) {
            if (isShowing) return
            val dialog = createRechargeDialog(
                scene,
                null, giftInfo,
                giftCount, null, null, null, 0
            )
            dialog.onDismissCallback = null
            dialog.show(fragmentManager, "recharge_dialog")
        }

        fun showWithCallback(
            fragmentManager: FragmentManager,
            scene: RechargeScene,
            coinAmount: Long,
            onDismiss: (() -> Unit)? = null
        ) {
            if (isShowing) return
            val dialog = createRechargeDialog(scene, null, null, null, coinAmount, null, null, 0)
            // The caller's onDismiss is only invoked when the dialog closes without a charge
            // signal.
            dialog.onDismissCallback = onDismiss
            dialog.show(fragmentManager, "recharge_dialog")
        }
    }
}
