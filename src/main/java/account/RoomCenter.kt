/*
 * Serves the user's own room. refreshSelfRoom calls the room RPC service and caches the returned
 * RoomInfo2 bytes in UserStore under SELF_ROOM_KEY, or removes the key when the room is null.
 * fetchRoomInfo maps that result to RoomInfo, and leaveRoom starts the same refresh without
 * waiting. observeRoomState and roomInfo expose the stored room as flows.
 */
package account

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.startup.AppInitializer
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.proto.BizRpcClient
import app.proto.LiveRpcService
import app.proto.MyRoomReq
import app.proto.RoomInfo2
import app.repository.RoomRepository
import app.room2.RoomMapper
import app.storage.UserSelfRoomLoader
import app.storage.UserStore
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class RoomCenter : RoomRepository {

    /**
     * The client is built on the first refreshSelfRoom call from the ServiceHost.Room endpoints.
     */
    private val serviceLazy = lazy {
        val host = ServiceHost.Room
        BizRpcClient(host.serviceName,host.inconstant,host.persistent,ConnectionType.INCONSTANT_PRECEDE)
    }

    /**
     * Observes SELF_ROOM_KEY, the same key that refreshSelfRoom writes or removes.
     */
    private val scope = UserStore.store.flows.observe(UserStore.SELF_ROOM_KEY,UserSelfRoomLoader)

    /** The stored own room (refreshSelfRoom writes it), kept while collected. */
    val roomInfo by lazy { scope.stateIn(AppInitializer.appScope, SharingStarted.WhileSubscribed(), UserSelfRoomLoader()) }

    override suspend fun fetchRoomInfo(): ResponseResult<RoomInfo?> {
        return withContext(kotlinx.coroutines.Dispatchers.Default) {
            AppLogger.instance.info("MyRoomCenter", "requestRoomInfo")
            val refreshSelfRoom = refreshSelfRoom()
            when (refreshSelfRoom) {
                is SuccessResponseResult -> try {
                    SuccessResponseResult(refreshSelfRoom.value?.let { RoomMapper.toRoomInfo(it) }, refreshSelfRoom.toast)
                } catch (e: Exception) {
                    ErrorResponseResult(e)
                }

                is ErrorResponseResult -> ErrorResponseResult(refreshSelfRoom.exception)
            }
        }
    }

    override fun leaveRoom() {
        // The refresh runs on appScope and its result is dropped, though refreshSelfRoom still
        // caches or logs it.
        AppInitializer.appScope.launch {
           AppLogger.instance.info("MyRoomCenter", "refreshRoomInfo")
           refreshSelfRoom()
       }
    }

    override fun observeRoomState() = scope

    suspend fun refreshSelfRoom(): ResponseResult<RoomInfo2?>   {
        val call = LiveRpcService.CallHelper.callWithDefaults(serviceLazy.value,MyRoomReq(),RPCReason.RPC_REASON_NONE.value)
        // filterNotNull skips null items, and first takes one result, after which the call is
        // cancelled. Errors from the call or the casts become an ErrorResponseResult. A flow that
        // ends empty makes first throw out of this method.
        val response = withContext(kotlinx.coroutines.Dispatchers.IO) { ResponseFlowLoader.ResponseWrapFlow(call.filterNotNull())
            .catch { e -> emit(ErrorResponseResult(e)) }.first() }
        when (response) {
            is SuccessResponseResult -> {
                val value = response.value
                val writer = UserStore.sharedEditor
                val key = UserStore.SELF_ROOM_KEY.name
                val adapter = RoomInfo2.ADAPTER
                // A failed encode or write is only logged, and the RPC result is still returned.
                try {
                    if (value != null) {
                        writer.putBytes(key, adapter.encode(value))
                    } else {
                        writer.remove(key)
                    }
                } catch (e: Exception) {
                    AppLogger.instance.errorWithThrowable("KVStore", "putPb key=$key", e)
                }
            }
            is ErrorResponseResult -> {
                // Cancellation is returned like any error but is not logged.
                if (response.exception !is CancellationException) {
                    AppLogger.instance.errorWithThrowable("MyRoomCenter", "refreshSelfRoom", response.exception)
                }
            }
        }
        return response
    }
}
