/*
 * Exposes video call card counts as a state backed by the assets store and refreshes them over an
 * IM RPC connection. fetchVideoCard sends one request and turns the first reply into a success or
 * error result. On success it stores the encoded response under the video card key and returns the
 * three counts. Observers receive new counts through that store write, because the state comes
 * from the store loader. setVideoCardVisible launches a fetch, first loading the config when none
 * is present.
 */
package account

import app.repository.VideoCardRepository
import app.storage.UserAssertsStore
import app.storage.UserVideoCardLoader
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.wallet.VideoCardData
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import config.ConfigRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.startup.AppInitializer
import relation.RelationStreamFactory
import app.proto.GetCallVideoCardReq
import app.proto.GetCallVideoCardResp
import app.rpc.ApiResult

// 视频通话卡资产管理器
// 缓存策略：UserAssertsStore（KV 持久化）
class VideoCardCenter : VideoCardRepository {

    /**
     * Built on first access and then started eagerly, with an empty VideoCardData until the loader
     * emits. The config value is ignored; combining with it only makes each config change re-emit
     * the current cards.
     */
    private val videoCardState: StateFlow<VideoCardData> by lazy {
        combine(
            ConfigRepositoryImpl.configState,
            UserAssertsStore.store.flows.observe(UserAssertsStore.VIDEO_CARD_KEY, UserVideoCardLoader)
        ) { _, cards ->
            // The loader maps the stored response (or its absence) to the counts.
            cards
        }.stateIn(AppInitializer.appScope, SharingStarted.Eagerly, VideoCardData())
    }

    /**
     * Set after a successful fetch and never reset. From then on, calls with visible set to false
     * return without fetching.
     */
    private var loaded: Boolean = false

    private val connection = RelationStreamFactory(
        ServiceHost.IM.serviceName,
        ServiceHost.IM.inconstant,
        ServiceHost.IM.persistent,
        ConnectionType.INCONSTANT_PRECEDE
    )

    override fun setVideoCardVisible(visible: Boolean) {
        // With loaded false, every call fetches whatever visible is. With loaded true, only
        // visible true fetches, so a true call refetches and a false call returns at once.
        if (loaded && !visible) return
        AppLogger.info("UserAssetsCenter", "refreshVideoCard")
        AppInitializer.appScope.launch {
            // 如果配置未加载，优先同步配置
            if (ConfigRepositoryImpl.configState.value == null) {
                ConfigRepositoryImpl.fetchVersionConfig()
            }
            fetchVideoCard()
        }
    }

    override fun observeVideoCards(): StateFlow<VideoCardData> {
        return videoCardState
    }

    suspend fun fetchVideoCard(): ResponseResult<VideoCardData> {
        @Suppress("UNCHECKED_CAST")
        val resultFlow = connection.newCall(
            GetCallVideoCardReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        ) as Flow<ApiResult<GetCallVideoCardResp>>
        val result: ResponseResult<GetCallVideoCardResp> = withContext(Dispatchers.IO) {
            // Only the first reply is used. An exception raised by the call flow reaches this
            // point as an ErrorResponseResult through the routine's catch.
            FetchVideoCardRoutine(resultFlow).run().first()
        }

        if (result is SuccessResponseResult) {
            val resp = result.value
            val writer = UserAssertsStore.sharedEditor
            val key = UserAssertsStore.VIDEO_CARD_KEY.name
            try {
                writer.putBytes(key, GetCallVideoCardResp.ADAPTER.encode(resp))
            } catch (e: Exception) {
                // A failed write is only logged. loaded is still set and the counts are still
                // returned, but the observed state keeps its previous data.
                AppLogger.errorWithThrowable("KVStore", "putPb key=$key", e)
            }
            loaded = true
        }

        // The return value is built from the response itself, not read back from the store. An
        // exception while building the counts becomes an ErrorResponseResult.
        return when (result) {
            is SuccessResponseResult -> try {
                val data = VideoCardData(
                    result.value.normal_call_card_num,
                    result.value.common_card_num,
                    result.value.match_call_card_num
                )
                SuccessResponseResult(data, result.toast)
            } catch (e: Exception) {
                ErrorResponseResult(e)
            }

            is ErrorResponseResult -> ErrorResponseResult(result.exception)
        }
    }

    private class FetchVideoCardRoutine(
        private val resultFlow: Flow<ApiResult<GetCallVideoCardResp>>
    ) {
        suspend fun run(): Flow<ResponseResult<GetCallVideoCardResp>> {
            // Each ApiResult becomes a success carrying its data and toast. Any exception from
            // upstream or from the mapping is emitted as a single ErrorResponseResult, and the
            // flow then ends.
            return resultFlow
                .map { resultPart ->
                    SuccessResponseResult(resultPart.data, resultPart.toast) as ResponseResult<GetCallVideoCardResp>
                }
                .catch<ResponseResult<GetCallVideoCardResp>> { throwable ->
                    emit(ErrorResponseResult(throwable))
                }
        }
    }
}
