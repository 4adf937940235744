/*
 * Sends a gift through an RPC message service and turns the first reply into an app-level response
 * result. sendGift copies a privilege value into the request context, builds the proto request,
 * calls the service, then collects the reply flow on the IO dispatcher. Each non-null reply passes
 * through GiftResultMapper, which emits a SuccessResponseResult. Any exception thrown while
 * collecting is turned by GiftErrorHandler into an ErrorResponseResult, and first() returns
 * whichever result arrives first.
 */
package app.gift

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.di.ServiceLocator
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.revenue.BalanceInfo
import com.live.darling.data.model.revenue.SendGiftReq
import com.live.darling.data.model.revenue.SendGiftResp
import com.live.darling.data.model.revenue.SendGiftResult
import com.live.darling.libs.pbrevenue.CurrencyType
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.gift4.SendGiftRsp
import app.gift4.MessageService
import com.live.darling.libs.pbrevenue.GiftBatchType as PbGiftBatchType
import com.live.darling.libs.pbrevenue.GiftScene as PbGiftScene
import com.live.darling.libs.pbrevenue.GiftStrategy as PbGiftStrategy
import com.live.darling.libs.pbrevenue.SendGiftReq as PbSendGiftReq

class GiftSender(service: MessageService) {

    val service: MessageService = service

    suspend fun sendGift(req: SendGiftReq): ResponseResult<SendGiftResp> {
        // The context privilege is replaced only when every step of this chain is non-null;
        // otherwise it keeps its existing value. This must run before req.context.toMap() below,
        // or the new privilege would not reach the proto request.
        ServiceLocator.networkConfig.getPrivilege()?._originPbData?.base64()?.let { privilegeFromProto ->
            req.context.privilege = privilegeFromProto
        }
        // Unknown enum values fall back to the first constant of the proto enum
        val sendGiftReq = PbSendGiftReq(
            req.giftId,
            req.quantity,
            PbGiftScene.fromValue(req.scene.value) ?: PbGiftScene.values()[0],
            PbGiftStrategy.fromValue(req.strategy.value) ?: PbGiftStrategy.values()[0],
            PbGiftBatchType.fromValue(req.batchType.value) ?: PbGiftBatchType.values()[0],
            req.receiverUids,
            req.roomId,
            req.expand,
            req.context.toMap()
        )
        // The returned value is cast to the reply flow type, so a value of any other type throws
        // ClassCastException here.
        val resp = service.sendGift(sendGiftReq, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            as Flow<ApiResult<SendGiftRsp>>
        // Collection runs on the IO dispatcher, and the result is handed back to the caller's
        // context.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Null emissions are dropped, so the mapper only ever sees non-null results. If every
            // emission is null, first() throws NoSuchElementException because catch only handles
            // exceptions.
            val upstream = resp.filterNotNull()
            // Collecting this flow collects the service flow and sends each value through
            // GiftResultMapper. Because catch sits below this point, failures from both the
            // service and the mapper become error results.
            val mapped = object : Flow<ResponseResult<SendGiftResp>> {
                override suspend fun collect(collector: FlowCollector<ResponseResult<SendGiftResp>>) {
                    upstream.collect(GiftResultMapper(collector))
                }
            }
            (mapped.catch { GiftErrorHandler.error(it, this) }).first()
        }
    }

    /**
     * Adapts the downstream collector so that each ApiResult it receives is forwarded as a
     * SuccessResponseResult.
     */
    class GiftResultMapper(private val collector: FlowCollector<ResponseResult<SendGiftResp>>) :
        FlowCollector<ApiResult<SendGiftRsp>> {

        override suspend fun emit(value: ApiResult<SendGiftRsp>) {
            val rsp = value.data
            val balanceInfo = BalanceInfo().apply {
                // Only the first balance entry is used. For example, balances [gold 500, diamond
                // 3] give balance 500 and currency 10. With an empty list, BalanceInfo keeps its
                // defaults.
                rsp.balances.firstOrNull()?.let { first ->
                    balance = first.amount
                    // App-side currency codes: 10 gold, 12 diamond, 0 otherwise
                    currencyType = when (first.currencyType.value) {
                        CurrencyType.CURRENCY_TYPE_GOLD.value -> 10
                        CurrencyType.CURRENCY_TYPE_DIAMOND.value -> 12
                        else -> 0
                    }
                }
            }
            // A missing result becomes code 0 with an empty map and jump url, so callers never get
            // a null SendGiftResult.
            val result = SendGiftResp(
                balanceInfo,
                rsp.combo_switch,
                rsp.combo_interval_secs,
                SendGiftResult(
                    rsp.result?.code ?: 0L,
                    rsp.result?.toast ?: emptyMap(),
                    rsp.result?.jump_url ?: ""
                )
            )
            // The upstream toast map is passed through unchanged.
            collector.emit(SuccessResponseResult(result, value.toast))
        }
    }

    /**
     * The error is emitted as a value rather than rethrown, so first() returns the
     * ErrorResponseResult instead of throwing.
     */
    object GiftErrorHandler {
        suspend fun error(t: Throwable, collector: FlowCollector<ResponseResult<SendGiftResp>>) {
            collector.emit(ErrorResponseResult(t))
        }
    }
}
