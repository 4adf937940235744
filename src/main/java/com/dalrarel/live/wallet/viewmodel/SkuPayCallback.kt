/*
 * Turns payment listener callbacks into view states on SkuPayViewModel. Every callback first hands
 * a string resource to sendIdAction, then logs, and ends by emitting the matching PayResult. On
 * success it also reports the purchase to Firebase, Facebook, Kochava and the event tracker from
 * the service locator. It then signals a wallet refresh and starts a balance sync before emitting
 * PaySuccess.
 */
package com.dalrarel.live.wallet.viewmodel

import android.os.Bundle
import com.kochava.base.Tracker
import com.live.darling.R
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo
import com.tallara.biz.proto.Pay
import app.spay.PayResultListener
import app.logging.AppLogger
import app.floating2.AnalyticsReporter
import app.locator.ServiceLocator
import app.symbols.EventTracker as StatService
import app.wallet.WalletRepository
import java.math.BigDecimal
import java.util.Currency
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Every state emitted here carries the same rechargeInfo and skuInfo that were passed at
 * construction.
 */
class SkuPayCallback(
    private val viewModel: SkuPayViewModel,
    private val rechargeInfo: RechargeInfo,
    private val skuInfo: SkuInfo
) : PayResultListener {
    override fun onPending(req: Pay.OrderInfo, extras: MutableMap<String, String>?) {
        viewModel.sendIdAction(R.string.ym4)
        AppLogger.i("SkuPayViewModel", "pay pending!")
        viewModel.emitState(PayResult.PayPending(rechargeInfo, skuInfo, req.orderNo))
    }

    /**
     * req and msg may be null here. A missing order gives an empty orderId and a missing message
     * gives an empty msg, so PayFail never holds null.
     */
    override fun onFail(req: Pay.OrderInfo?, code: Int, extCode: Long, msg: String?) {
        viewModel.sendIdAction(R.string.dxx)
        AppLogger.e("SkuPayViewModel", "pay fail, net code:$code, code:$extCode, msg:$msg")
        viewModel.emitState(
            PayResult.PayFail(
                rechargeInfo,
                skuInfo,
                req?.orderNo ?: "",
                code,
                extCode,
                msg ?: ""
            )
        )
    }

    override fun onCancel(req: Pay.OrderInfo, extras: MutableMap<String, String>?) {
        viewModel.sendIdAction(R.string.ivv)
        AppLogger.i("SkuPayViewModel", "pay cancelled!")
        viewModel.emitState(PayResult.PayCancel(rechargeInfo, skuInfo, req.orderNo))
    }

    override fun onSuccess(req: Pay.OrderInfo?, result: Pay.PayResponse?, purchaseInfo: Pay.PurchaseInfo?) {
        viewModel.sendIdAction(R.string.r22)
        AppLogger.i("SkuPayViewModel", "pay success! result$result, purchaseInfo:$purchaseInfo")
        // the sku price is kept in hundredths of the currency unit
        val price = skuInfo.price.toDouble() / 100
        val sku = skuInfo.sku
        val bundle = Bundle()
        bundle.putString("currency", "usd")
        bundle.putDouble("value", price)
        AnalyticsReporter.firebaseLogger.value.logEvent("purchase", bundle)
        // All four reports use the same divided price, so 499 in the SKU is sent as 4.99. Facebook
        // takes it as a BigDecimal with a Currency object.
        AnalyticsReporter.facebookLogger.value.logPurchase(BigDecimal(price), Currency.getInstance("usd"))
        Tracker.sendEvent(Tracker.Event(Tracker.EVENT_TYPE_PURCHASE).setPrice(price).setCurrency("usd")
            .setName(sku))
        // If no tracker is registered, the exception ends the callback here. That happens after
        // the first three reports but before the wallet refresh and PaySuccess.
        val statService = ServiceLocator.get(StatService::class.java)
            ?: throw IllegalStateException("Need impl ${StatService::class.java.simpleName} interface")
        val statEvent = statService.createEvent("purchase")
        statEvent.putParam("price", price.toString())
        statEvent.putParam("sku", sku)
        statEvent.putParam("unit", "usd")
        statEvent.send()
        // emit suspends, so it runs in a coroutine from the view model while the rest of the
        // callback goes on without waiting for it.
        viewModel.launchWithContext(EmptyCoroutineContext) {
            WalletRepository.refreshSignal.emit(true)
        }
        WalletRepository.startBalanceSync()
        viewModel.emitState(PayResult.PaySuccess(rechargeInfo, skuInfo, req?.orderNo ?: ""))
    }
}
