/*
 * Holds the recharge list screen state and acts as the payment callback. handleEvent starts
 * runRechargeCheckout for a SelectPayType intent, which sets listState to LOADING and stores
 * rechargeCtrl. The payment service then calls onResponse, which maps the SKU response into
 * RechargeInfo items with nested SkuInfo, fills pageState and sets SUCCESS, or sets FAIL, logs and
 * sends a string resource. Both outcomes end by emitting the idle state.
 */
package com.dalrarel.live.wallet.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.R
import com.live.darling.data.model.wallet.JumpType
import com.live.darling.data.model.wallet.RechargeCtrl
import com.live.darling.data.model.wallet.RechargeInfo
import com.live.darling.data.model.wallet.SkuInfo
import com.tallara.biz.proto.Pay
import kotlin.coroutines.EmptyCoroutineContext
import app.logging.AppLogger
import spay.SpayCallback
import app.spay.SpayResult
import app.storage.LanguageStore
import app.wallet2.WalletService

class RechargeListViewModel(
    val repository: WalletService
) : BaseViewModel<ViewEvent, BaseViewState>(), SpayCallback, RechargeListStateProvider {

    override val listState = mutableStateOf(RechargeListStateProvider.ListState.LOADING)

    /**
     * Only this class writes the list; pageState exposes it as read-only State.
     */
    private val rechargeList = mutableStateOf<List<RechargeInfo>>(emptyList())
    override val pageState: State<List<RechargeInfo>>
        get() = rechargeList

    var rechargeCtrl: RechargeCtrl? = null
    override fun handleEvent(event: ViewEvent) {
        // Events that are not RechargeIntent fail this cast, and intents other than SelectPayType
        // are ignored.
        val intent = event as RechargeIntent
        when (intent) {
            is RechargeIntent.SelectPayType -> launchWithContext(EmptyCoroutineContext) {
                runRechargeCheckout(intent.payType)
            }
            else -> Unit
        }
    }

    override fun onResponse(result: SpayResult<Pay.ListSkuRsp?>) {
        val code = result.code
        val netCode = result.netCode
        // Both checks must pass: for example, netCode 200 with code 3 takes the fail branch.
        if (netCode == 200 && code == 0L) {
            // Descriptions use the current language entry and fall back to desc. Pay names fall
            // back in order from a non-blank payCodeName, to the localized name, to name. A null
            // body leaves infos null.
            val infos = result.body?.listList?.map { data ->
                RechargeInfo(
                    id = data.goodsId,
                    img = data.image,
                    amount = data.amount,
                    additionalNum = data.additionalNum,
                    desc = data.descLangMap[LanguageStore.getCurrentLanguageCode()]
                        ?: data.desc,
                    discountRate = data.discountRate,
                    price = data.price,
                    unitStr = data.unitStr,
                    tagImg = data.tagImage,
                    tagStr = data.tag,
                    skuInfos = data.itemsList.map { info ->
                        SkuInfo(
                            id = info.itemId,
                            sku = info.sku,
                            price = info.price,
                            mid = info.mid,
                            jumpType = when (info.jumpType) {
                                Pay.JumpType.JUMP_TYPE_DEEPLINK -> JumpType.DeepLink
                                Pay.JumpType.JUMP_TYPE_H5 -> JumpType.H5
                                // An unset jump type, an unrecognized value and null all collapse
                                // to None.
                                Pay.JumpType.JUMP_TYPE_NONE, Pay.JumpType.UNRECOGNIZED, null -> JumpType.None
                            },
                            jumpUrl = info.jumpUrl,
                            payType = info.payInfo.payType,
                            payName = info.payInfo.payCodeName.takeIf { it.isNotBlank() }
                                ?: info.payInfo.nameLangMap[LanguageStore.getCurrentLanguageCode()]
                                ?: info.payInfo.name,
                            payImg = info.payInfo.payCodeImg.takeIf { it.isNotBlank() }
                                ?: info.payInfo.image,
                        )
                    }
                )
            }
            // A successful response without a body still counts as SUCCESS, with an empty list.
            rechargeList.value = infos ?: emptyList()
            listState.value = RechargeListStateProvider.ListState.SUCCESS
        } else {
            listState.value = RechargeListStateProvider.ListState.FAIL
            AppLogger.instance.error(
                "RechargeListViewModel",
                "netCode=${netCode}, netMsg=${result.netMsg}, code=${code}, msg=${result.msg}"
            )
            sendIdAction(R.string.hb)
        }
        // Runs after both branches, so the idle state is emitted on success and on failure.
        emitState(ChargeState.IdleState.INSTANCE)
    }
}
