/*
 * Hosts the wallet payment page: three view models are created against this activity's store, a
 * payment handler and a set of route callbacks are built around them, and Content hands all of
 * them to showRechargeList. refreshUI receives view states and turns them into analytics. Three
 * readiness states each set a flag, and the page-exposure event is sent once all three are set.
 * Pay results are mapped to order event names. Every event carries the same sessionId.
 */
package com.dalrarel.live.wallet.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.viewmodel.ChargeState
import com.dalrarel.live.wallet.viewmodel.PayResult
import com.dalrarel.live.wallet.viewmodel.RechargeIntent
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
import com.dalrarel.live.wallet.viewmodel.WalletEvent
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.R
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo
import kotlinx.coroutines.launch
import app.logging.AppLogger
import wallet.ui.HiltWalletActivity
import wallet.ui.RechargePaymentHandler
import wallet.ui.WalletActivityRoutes
import wallet.ui.showRechargeList
import androidx.compose.ui.layout.j0_2
import views.getStatusBarHeight
import app.wallet.WalletRepository
import tracker.LifecycleTracker
import analytics.DimensionUtils
import java.util.UUID

class WalletActivity : HiltWalletActivity() {
    /**
     * ViewModelLazy is bound to this activity's viewModelStore, factory and creation extras, so
     * each view model is created on first access.
     */
    val walletViewModel: WalletViewModel by ViewModelLazy(
        { this }, WalletViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    val rechargeListViewModel: RechargeListViewModel by ViewModelLazy(
        { this }, RechargeListViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    private val skuPayViewModel: SkuPayViewModel by ViewModelLazy(
        { this }, SkuPayViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * WalletCallbacks reads walletViewModel and rechargeListViewModel from this activity, which is
     * why those two are not private.
     */
    private val walletCallbacks: WalletActivityRoutes = WalletCallbacks(this)
    /**
     * This is lazy because it reads sessionId, which is declared below. Kotlin runs property
     * initializers in declaration order, so building the handler eagerly would pass a null
     * sessionId.
     */
    private val paymentPresenter by lazy {
        RechargePaymentHandler(
            "payment_page", sessionId, this, supportFragmentManager, walletViewModel, skuPayViewModel, rechargeListViewModel,
        )
    }
    /**
     * A random UUID is made for each activity instance and is shared by the payment handler, the
     * exposure event and every order event.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Each flag is set by exactly one state in refreshUI, and none is ever reset.
     */
    private var rechargeReady = false
    private var skuReady = false
    private var paymentSwitchReady = false

    /**
     * The first three events are dispatched in a fixed order before the pay-type filter starts at
     * PAY_TYPE_ALL. The refreshSignal collector runs in lifecycleScope, so it is cancelled when
     * the activity is destroyed.
     */
    override fun initialize() {
        walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.FailEvent.INSTANCE)
        walletViewModel.dispatchEvent(WalletEvent.DismissEvent.INSTANCE)
        rechargeListViewModel.dispatchEvent(RechargeIntent.SelectPayType(PayType.PAY_TYPE_ALL))
        lifecycleScope.launch {
            WalletRepository.refreshSignal.collect {
                if (it) {}
            }
        }
    }

    /**
     * Nothing is sent until RechargeReady, SkuReady and IdleState have all arrived, in any order.
     * Because the flags stay true, each later arrival of any of the three sends the event again.
     */
    private fun reportPaymentPageExpose() {
        if (rechargeReady && skuReady && paymentSwitchReady) {
            // The cast throws ClassCastException if tabKeyStateView holds anything other than a
            // String.
            val coinAmount = walletViewModel.tabKeyStateView.value as String
            // The value is "1" only when rechargeCtrl is non-null and useThirdSkuList is true. A
            // null rechargeCtrl gives "0".
            val skuType = if (rechargeListViewModel.rechargeCtrl?.useThirdSkuList == true) "1" else "0"
            // For example, a balance of 120 yields
            // "action:payment_page_expose,coin_balance:120,payment_switch:,sku_type:0,session_id:"
            // followed by the UUID.
            val builder = StringBuilder("action:payment_page_expose,coin_balance:").append(coinAmount).append(",payment_switch:,sku_type:").append(skuType).append(",session_id:")
            // The object returned by j0_2.g then gets the same four fields, priority 0, and
            // send().
            val tracker = j0_2.g(AppLogger.instance, "StatisticUtil", builder.append(sessionId).toString(), "payment_page_expose")
            tracker.put("coin_balance", coinAmount)
            tracker.put("payment_switch", "")
            tracker.put("sku_type", skuType)
            tracker.put("session_id", sessionId)
            tracker.priority = 0
            tracker.send()
        }
    }

    /**
     * The sku, the amount and price as strings, orderId, the event name and sessionId are passed
     * to o0_2.Y2. A null errorType or failReason is sent as an empty string.
     */
    private fun trackOrderEvent(
        info: RechargeInfo,
        skuInfo: SkuInfo,
        orderId: String,
        eventName: String,
        errorType: String? = null,
        failReason: String? = null
    ) {
        o0_2.Y2(
            skuInfo.sku,
            info.amount.toString(),
            info.price.toString(),
            orderId,
            eventName,
            errorType ?: "",
            failReason ?: "",
            sessionId
        )
    }

    /**
     * Any state not listed below falls into the empty else branch and is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is LifecycleTracker.RechargeReady -> {
                rechargeReady = true
                reportPaymentPageExpose()
            }

            is LifecycleTracker.SkuReady -> {
                skuReady = true
                reportPaymentPageExpose()
            }

            is ChargeState.IdleState -> {
                paymentSwitchReady = true
                reportPaymentPageExpose()
            }

            is PayResult.PaySuccess -> {
                trackOrderEvent(event.info, event.skuInfo, event.orderId, "order_success")
            }

            is PayResult.PayFail -> {
                // A netCode of 200 reports the result's own code; any other netCode is reported
                // as-is. For example, netCode 200 with code 1001 gives "1001", and netCode 500
                // gives "500".
                val code = if (event.netCode == 200) event.code else event.netCode
                trackOrderEvent(
                    event.info,
                    event.skuInfo,
                    event.orderId,
                    "order_failure",
                    errorType = code.toString(), failReason = event.msg
                )
            }

            is PayResult.PayPending -> {
                trackOrderEvent(event.info, event.skuInfo, event.orderId, "order_pending")
            }

            is PayResult.PayCancel -> {
                trackOrderEvent(event.info, event.skuInfo, event.orderId, "order_cancel")
            }

            else -> {}
        }
    }

    /**
     * This override never calls super, hence the lint suppression. The activity is closed through
     * finish().
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        rechargeListViewModel
        if (walletViewModel.canLoadMoreFlagView.value as Boolean) {
            finish()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // SuccessEvent is dispatched on every resume, not only the first.
        walletViewModel.dispatchEvent(WalletEvent.SuccessEvent.INSTANCE)
    }

    @Composable
    override fun Content() {
        // The status bar height is read once and remembered across recompositions, then converted
        // by DimensionUtils.toDp for the top padding.
        val topInsetState = remember { mutableStateOf(getStatusBarHeight()) }
        MaterialTheme {
            Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(
                colors = listOf(colorResource(R.color.lt), colorResource(R.color.b9))
            )).padding(top = DimensionUtils.toDp(topInsetState.value))) {
                // The image is decorative, so it has no content description, and it is pinned to
                // the top-end corner 113dp below the padded top.
                Image(
                    painter = painterResource(R.drawable.icon_wallet_bg), contentDescription = null,
                    modifier = Modifier.padding(top = 113.dp).size(110.dp, 120.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.Fit,
                )
                // canLoadMoreFlagView is collected as Compose State, so the list recomposes
                // whenever the flag changes.
                showRechargeList(
                    rechargeData = walletViewModel,
                    walletActivityDelegate = walletCallbacks,
                    state = rechargeListViewModel,
                    eventActions = paymentPresenter,
                    showConsumeProgressFlow = walletViewModel.canLoadMoreFlagView.collectAsState()
                )
            }
        }
    }
}
