/*
 * Fetches the version config and the call and message coin prices over one shared RPC client,
 * turning each reply into a success or error result. Each fetch builds its RPC flow, collects it
 * on the IO dispatcher, skips null items, maps the first reply and stops there. The version fetch
 * also stores its config in configState and its limit flag in limitVersion, so later readers see
 * the last successful reply.
 */
package config

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.GetCallCoinsConfigResp
import com.live.darling.data.model.config.VersionConfig
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.proto.GetVersionConfReq
import app.proto.GetVersionConfResp
import app.proto.GetVideoCoinsConfReq
import app.proto.GetVideoCoinsConfResp
import app.proto.SendGiftRpcClient
import app.rpc.ApiResult

object ConfigRepositoryImpl : ConfigRepository {

    /**
     * Built once, when the object is first used, and shared by both fetches.
     */
    val client =
        SendGiftRpcClient(
            ServiceHost.ClientConfig.serviceName,
            ServiceHost.ClientConfig.inconstant,
            ServiceHost.ClientConfig.persistent,
            ConnectionType.INCONSTANT_PRECEDE
        )

    /**
     * Stays null until fetchVersionConfig first succeeds; a failed fetch leaves the previous value
     * in place.
     */
    val configState = MutableStateFlow<VersionConfig?>(null)

    override suspend fun fetchVersionConfig(): ResponseResult<VersionConfig> {
        val flow = client.getVersionConf(
            GetVersionConfReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // The mapping and the state writes run on the IO dispatcher, and the call suspends until
        // the first result arrives.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            // If the flow ends without a non-null item, first() below throws
            // NoSuchElementException to the caller, because catch handles only exceptions and not
            // an empty flow.
            val mapped: Flow<ResponseResult<VersionConfig>> = flow.filterNotNull()
                .map { ret0 ->
                    val ret = ret0 as ApiResult<*>
                    // A reply of another type throws ClassCastException here, which the catch
                    // below turns into an ErrorResponseResult.
                    val resp = ret.data as GetVersionConfResp
                    val config = VersionConfig(resp.is_limit_version, resp.recharge_pic, resp.recharge_url)
                    // Keep the latest version config and its limit flag for later reads
                    configState.value = config
                    limitVersion = config.isLimitVersion
                    SuccessResponseResult(config, ret.extra)
                }
            // A failed call is reported as an error result instead of being thrown
            mapped.catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    /**
     * Reads true before any successful version fetch and keeps its last value after a failed one.
     */
    var limitVersion = true

    override suspend fun fetchCallCoinsConfig(uid: Long): ResponseResult<GetCallCoinsConfigResp> {
        val flow =
            client.getVideoCoinsConf(
                GetVideoCoinsConfReq(uid),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            val mapped: Flow<ResponseResult<GetCallCoinsConfigResp>> = flow.filterNotNull()
                .map { ret0 ->
                    val ret = ret0 as ApiResult<*>
                    // The names differ between reply and model: the chat values fill the message
                    // fields, and the gear expiry and limit-day values fill the next-update
                    // fields.
                    val ret1 = ret.data as GetVideoCoinsConfResp
                    SuccessResponseResult(
                        GetCallCoinsConfigResp(
                            videoCoins = ret1.video_coins,
                            videoIncomeCoins = ret1.video_income_coins,
                            messageCoins = ret1.chat_coins,
                            messageIncomeCoins = ret1.chat_income_coins,
                            messageIncomeExpiredSec = ret1.chat_income_expire_secs,
                            matchVideoCoins = ret1.match_video_coins,
                            matchVideoIncomeCoins = ret1.match_video_income_coins,
                            nextUpdateIncomeTime = ret1.gear_expire_time,
                            msgNextUpdateIncomeTime = ret1.chat_gear_expire_time,
                            nextUpdateGap = ret1.video_gear_limit_day
                        ),
                        ret.extra
                    )
                }
            // A failed call is reported as an error result instead of being thrown
            mapped.catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }
}
