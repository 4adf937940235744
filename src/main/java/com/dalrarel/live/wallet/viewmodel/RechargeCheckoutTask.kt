/*
 * Loads the recharge SKU list for a chosen pay type. It marks the list as loading, builds a
 * channel and sub-channel map, fetches the recharge control for that channel and forces its
 * third-party SKU flag from the pay type. It then asks the payment service for SKUs, passing the
 * view model as the callback, so the result arrives later in onResponse.
 */
package com.dalrarel.live.wallet.viewmodel

import app.symbols.ActivationProvider
import com.dalrarel.live.wallet.data.PayType
import com.tallara.biz.proto.Pay
import app.locator.ServiceLocator
import app.logging.AppLogger
import app.spay.PaymentService
import app.storage.DeviceEasterEggStore

suspend fun RechargeListViewModel.runRechargeCheckout(payType: PayType) {
    listState.value = RechargeListStateProvider.ListState.LOADING
    // Throws if no ActivationProvider is registered. The same applies to PaymentService below.
    val activation: ActivationProvider = ServiceLocator.get(ActivationProvider::class.java)
        ?: throw IllegalStateException("Need impl ${ActivationProvider::class.java} interface")
    // A channel set in DeviceEasterEggStore takes precedence over the one from the activation
    // provider.
    val channel = DeviceEasterEggStore.customNetworkChannel
        ?: activation.getEntertainChannel()
    val subChannel = activation.getEntertainSubChannel()
    val ext = mapOf(
        "cha" to channel,
        "sub" to subChannel,
    )
    AppLogger.instance.info("RechargeListViewModel", "ext ${ext}")
    rechargeCtrl = repository.recharge(channel)
    // PAY_TYPE_GP clears useThirdSkuList and PAY_TYPE_THIRTY sets it; other pay types keep the
    // repository value, and a null control stays null.
    rechargeCtrl = when (payType) {
        PayType.PAY_TYPE_GP -> rechargeCtrl?.copy(
            useThirdSkuList = false
        )
        PayType.PAY_TYPE_THIRTY -> rechargeCtrl?.copy(
            useThirdSkuList = true
        )
        else -> rechargeCtrl
    }
    AppLogger.instance.info("RechargeListViewModel", "rechargeCtrl $rechargeCtrl")
    // Only a flag that is exactly true selects the web client; null or false selects Android.
    val type = if (rechargeCtrl?.useThirdSkuList == true) {
        Pay.SpayClientType.SPAY_CLIENT_TYPE_WEB
    } else {
        Pay.SpayClientType.SPAY_CLIENT_TYPE_ANDROID
    }
    val client = ServiceLocator.get(PaymentService::class.java)
        ?: throw IllegalStateException("Need impl ${PaymentService::class.java} interface")
    client.querySkuList(type, ext, this)
}
