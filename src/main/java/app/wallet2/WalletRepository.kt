/*
 * Implements WalletService on two RPC services. Each query builds a request, collects the returned
 * flow on the IO dispatcher, skips null items and maps the first reply into a ResponseResult. Any
 * exception from the flow or the mapping becomes an ErrorResponseResult. The balance query also
 * caches its result in mWalletInfo. uploadPage builds a page of twenty fixed records locally,
 * without calling any service.
 */
package app.wallet2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.gift4.GetBalanceRequest
import app.gift4.GetBalanceResponse
import app.gift4.PublishService
import app.proto.GetRechargeTypeCtrlReq
import app.proto.GetRechargeTypeCtrlResp
import app.proto.ReportService
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PagingListResult
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.revenue.Balance
import com.live.darling.data.model.revenue.CurrencyType as RevenueCurrencyType
import com.live.darling.data.model.wallet.RechargeCtrl
import com.live.darling.data.model.wallet.WalletRecordInfo
import com.live.darling.libs.pbrevenue.CurrencyType
import com.live.darling.libs.raynet.base.publish.Priority
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class WalletRepository(
    private val walletApi: PublishService,
    private val rechargeApi: ReportService,

    ) : WalletService {

    /**
     * @property mWalletInfo last fetched wallet info
     */
    private lateinit var mWalletInfo: com.live.darling.data.model.wallet.WalletInfo

    override suspend fun getWalletInfo(): ResponseResult<com.live.darling.data.model.wallet.WalletInfo> {
        // Asks for the gold currency only, and just the first balance entry is read below.
        val request = GetBalanceRequest(
            currency_types = Collections.singletonList(
                CurrencyType.CURRENCY_TYPE_GOLD
            )
        )
        // Passes the reason code, two nulls, MIDDLE priority and an empty string to
        // PublishService.request, which returns a flow whose null items are dropped below.
        val call = walletApi.request(
            request,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )
        // first() takes either the first mapped success or the error emitted by catch, and then
        // stops collecting the flow.
        return withContext(Dispatchers.IO) {
            call.filterNotNull().map { value ->
                val result = value as ApiResult<GetBalanceResponse>
                val getBalanceResponse = result.data
                val walletInfo = com.live.darling.data.model.wallet.WalletInfo()
                // With an empty balance list, the WalletInfo keeps its default balance and
                // detailUrl but is still returned as a success.
                if(getBalanceResponse.balances.isNotEmpty()) {
                    val firstBalanceData = getBalanceResponse.balances[0]
                    // An unknown currency value falls back to the first RevenueCurrencyType
                    // constant. Only the amount and detail url are copied into walletInfo.
                    val currencyType = RevenueCurrencyType  .fromValue(firstBalanceData.currencyType.value)
                        ?: RevenueCurrencyType.values()[0]
                    val balanceData = Balance(
                        currencyType,
                        firstBalanceData.amount,
                        firstBalanceData.detailUrl
                    )
                    walletInfo.balance = balanceData.amount
                    walletInfo.detailUrl = balanceData.detailUrl
                }
                // The cache is replaced on every successful mapping, including the empty-balance
                // case.
                mWalletInfo = walletInfo
                val response: ResponseResult<com.live.darling.data.model.wallet.WalletInfo> =
                    SuccessResponseResult(
                        walletInfo,
                        result.headers,
                    )
                response
            }.catch { ex ->
                emit(ErrorResponseResult(ex))
            }.first()
        }
    }

    override suspend fun recharge(channel: String): RechargeCtrl? {
        val call = rechargeApi.submitReport(
            GetRechargeTypeCtrlReq(
                channel = channel
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )

        val ctrlValueRsp = withContext(Dispatchers.IO) {
            call.filterNotNull().map { value ->
                val ctrlValueRsp = value as ApiResult<GetRechargeTypeCtrlResp>
                val obj = ctrlValueRsp.data
                // Renames isThirdSkuList to useThirdSkuList and jumpUrl to thirdSkuJmpUrl, and
                // keeps the reply headers.
                val response: ResponseResult<RechargeCtrl> = SuccessResponseResult(
                    RechargeCtrl(
                        retainPicUrl = obj.retainPicUrl,
                        retainVideoUrl = obj.retainVideoUrl,
                        useThirdSkuList = obj.isThirdSkuList,
                        thirdSkuJmpUrl = obj.jumpUrl,
                    ), ctrlValueRsp.headers)
                response
            }.catch { ex ->
                emit(ErrorResponseResult(ex))
            }.first()
        }
        // Both the success and the ErrorResponseResult from catch arrive here, and what the caller
        // gets is whatever getOrNull returns for them.
        return ctrlValueRsp.getOrNull()
    }

    /**
     * Makes no network call. starts is 1 to 20, so the twenty records are labelled page.offset + 1
     * through page.offset + 20; for example, offset 40 gives index:41 to index:60.
     */
    override fun uploadPage(page: Page): SuccessResponseResult<PagingListResult<List<WalletRecordInfo>>> {
        val starts = (1 until 21).toList()
        val walletInfos = starts.map {
            WalletRecordInfo("1", "index:${page.offset + it}, ", "31/12/2021  14:20", "+100")
        }
        // The new offset advances by the record count, e.g. 40 + 20 = 60; total is offset plus
        // total, e.g. 40 + 100 = 140; hasMore is true only when offset exceeds 22.
        val pageInfo = page.copy(
            offset = page.offset + walletInfos.size.toLong(),
            total = page.offset + page.total,
            hasMore = page.offset > 22
        )
        // Wraps the page info and records in a success result; this method has no error path.
        return SuccessResponseResult(
            PageListResult(pageInfo, walletInfos)
        )
    }
}
