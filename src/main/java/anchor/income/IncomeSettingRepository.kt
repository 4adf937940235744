/*
 * Fetches the anchor's income gear list for one config type over RPC and turns the reply into a
 * ResponseResult. fetchIncomeSetting builds the request and passes the call's flow through a
 * private mapping flow. That flow's collector converts each ApiResult into an
 * AnchorIncomeSettingRsp inside a SuccessResponseResult, and only the first mapped item is
 * returned.
 */
package anchor.income

import app.rpc.ApiResult
import com.dalrarel.biz.proto.IncomeGearType
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.AnchorIncomeSettingRsp
import com.live.darling.data.model.config.CoinInfo
import com.live.darling.data.model.config.IncomeConfigType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.proto.CallService
import app.proto.GetIncomeGearListReq
import app.proto.IncomeGearListResp
import relation.RelationServiceFactory

class IncomeSettingRepository (service: RelationServiceFactory) :
    IncomeService {
    val client: CallService = service

    override suspend fun fetchIncomeSetting(type: IncomeConfigType): ResponseResult<AnchorIncomeSettingRsp> {
        // The when covers all three config types, mapping each to the gear type of the same kind;
        // adding an enum value makes this fail to compile until it is mapped.
        val gearType = when (type) {
            IncomeConfigType.VIDEO -> IncomeGearType.UPDATE_INCOME_GEAR_TYPE_VIDEO
            IncomeConfigType.CHAT -> IncomeGearType.UPDATE_INCOME_GEAR_TYPE_CHAT
            IncomeConfigType.NONE -> IncomeGearType.UPDATE_INCOME_GEAR_TYPE_NONE
        }
        // The returned flow is not collected until first() runs below; the call passes the
        // RPC_REASON_NONE value, two nulls, middle priority and an empty string.
        val resultFlow = client.getIncomeGearList(
            GetIncomeGearListReq(gearType),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // Map the first result on the IO dispatcher; failures become an error result.
        return withContext(Dispatchers.IO) {
            // filterNotNull drops null emissions, so the collector only sees values. Because catch
            // sits after the mapping, both an RPC failure and a cast or field error thrown while
            // mapping become the error result. If the flow ends with no non-null item, first()
            // throws NoSuchElementException to the caller.
            IncomeSettingMappingFlow(resultFlow.filterNotNull()).catch {
                emit(ErrorResponseResult(it))
            }.first()
        }
    }

    /**
     * Adapts the untyped RPC flow to a typed result flow by wrapping the downstream collector each
     * time it is collected.
     */
    private class IncomeSettingMappingFlow(
        val originFlow: Flow<Any>,
    ) : Flow<ResponseResult<AnchorIncomeSettingRsp>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<AnchorIncomeSettingRsp>>) {
            originFlow.collect(SuccessResultCollector(collector))
        }
    }

    private class SuccessResultCollector(
        val collector: FlowCollector<ResponseResult<AnchorIncomeSettingRsp>>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The cast checks only the ApiResult class, not its type argument; any other class
            // throws ClassCastException, which the catch in fetchIncomeSetting turns into an error
            // result.
            val origin = value as ApiResult<IncomeGearListResp>
            val resp = origin.data
            AnchorIncomeSettingRsp(
                resp.datas.map {
                    CoinInfo(
                        it.conf_id,
                        it.amount
                    )
                },
                resp.selectID
            ).let {
                SuccessResponseResult(it, origin.message)
            }.also {
                // Once first() gets this emission it cancels the upstream, so later RPC items are
                // never mapped.
                collector.emit(it)
            }
        }

    }

}
