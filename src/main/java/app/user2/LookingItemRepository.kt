/*
 * Fetches the list of looking-for items and keeps it in memory. fetchLookingItems returns the
 * cached list when it is set. Otherwise it requests the list, collects it on IO through
 * LookingItemsFlow and LookingItemMapper, and returns the first mapped reply. The mapper fills the
 * cache as a side effect, so later calls skip the network, while errors are never cached and yield
 * an ErrorResponseResult.
 */
package app.user2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.ContentService
import app.proto.GetLookingForListResp
import app.proto.LookingForListReq
import relation.RelationRequestFactory
import app.storage.LanguageStore
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.relation.LookingItem
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class LookingItemRepository(
    remoteSource: RelationRequestFactory
) {
    /**
     * The RelationRequestFactory argument is assigned straight to a ContentService field, so it
     * must implement that interface.
     */
    private val remoteSource: ContentService = remoteSource

    /**
     * Null means not yet loaded. An empty list from the server still counts as loaded, and callers
     * may also set or clear it.
     */
    var cachedLookingItems: List<LookingItem>? = null

    suspend fun fetchLookingItems(): ResponseResult<List<LookingItem>> {
        // 内存缓存
        val cached = cachedLookingItems
        if (cached != null) {
            // A cache hit carries no extra from a reply.
            return SuccessResponseResult(cached)
        }
        val lookingFlow = remoteSource.fetchAudio(
            LookingForListReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            (
                LookingItemsFlow(
                    lookingFlow.filterNotNull(),
                    this@LookingItemRepository
                ).catch { cause ->
                    emit(
                        ErrorResponseResult(cause)
                    )
                }
            ).first()
        }
    }

    class LookingItemsFlow(
        private val flowWrapper: Flow<*>,
        private val repository: LookingItemRepository
    ) : Flow<ResponseResult<List<LookingItem>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<List<LookingItem>>>) {
            return flowWrapper.collect(LookingItemMapper(collector, repository))
        }
    }

    class LookingItemMapper(
        private val collector: FlowCollector<ResponseResult<List<LookingItem>>>,
        private val repository: LookingItemRepository
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val apiResult = value as ApiResult<*>
            val resp = apiResult.data as GetLookingForListResp
            val lookingItems = resp.list.map {
                LookingItem(
                    id = it.id,
                    icon = it.icon,
                    text = it.i18n_value[LanguageStore.getCurrentLanguageCode()] ?: "",
                    i18 = it.i18n_value
                )
            }
            // The cache is written before emitting, so it stays set even if the consumer cancels
            // after receiving the result.
            repository.cachedLookingItems = lookingItems
            val result = SuccessResponseResult(lookingItems, apiResult.extra)
            collector.emit(result)
        }
    }
}
