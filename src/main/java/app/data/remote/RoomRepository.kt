/*
 * Loads room data through RPC clients, converts the protobuf responses into app models and wraps
 * each outcome in a ResponseResult. Each suspend method builds a request with no RPC reason and
 * MIDDLE priority, casts the returned value to a Flow of ApiResult, and then works on the IO
 * dispatcher. There it drops null emissions, maps the response, turns thrown exceptions into
 * ErrorResponseResult and returns only the first element. clearCache instead starts a hot-room
 * expose request on the app-wide scope without waiting for it.
 */
package app.data.remote

import app.startup.AppInitializer
import app.cache.mergePage
import app.cache.toRequestPage
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.proto.HotRoomExposeRequest
import app.proto.ListRoomCardReq
import app.proto.ListRoomCategoryReq
import app.proto.ListRoomCategoryRsp
import app.proto.ListRoomCardRsp
import app.proto.MyRoomResponse
import app.proto.MyRoomReq
import app.proto.LiveRpcService
import app.proto.ProxyRpcClient
import app.proto.QueryService
import app.room2.RoomMapper
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.mainpage.RoomCategory
import com.live.darling.data.model.mainpage.RoomCategoryStyle
import com.live.darling.data.model.mainpage.SubRoomCategory
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Uses roomApi for the caller's own room and requestClient for categories, room cards and the
 * expose call; the liveRpcService parameter is not stored.
 */
class RoomRepository(
    private val roomApi: LiveRpcService,
    liveRpcService: ProxyRpcClient,
    private val requestClient: QueryService
) : RoomApiService {

    init {
        ArrayList<Any>()
    }

    /**
     * Each category and each of its subcategories is copied field by field, and the raw style enum
     * value is passed through RoomCategoryStyle.fromValue.
     */
    override suspend fun getRoomCategories(): ResponseResult<List<RoomCategory>> {
        val response = requestClient.listRoomCategory(
            ListRoomCategoryReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        ) as Flow<ApiResult<ListRoomCategoryRsp>>
        return withContext(Dispatchers.IO) {
            // catch sits after map, so it handles exceptions from the upstream flow and from the
            // mapping; first() itself is outside it, so a flow that ends with no non-null item
            // makes first() throw NoSuchElementException to the caller.
            response.filterNotNull()
                .map {
                    val categories = it.data.categories
                    val roomCategories = categories.map { category ->
                        RoomCategory(
                            category.id,
                            category.name,
                            category.i18nNames,
                            category.icon,
                            RoomCategoryStyle.fromValue(category.style.value),
                            category.subCategories.map { subCategory ->
                                SubRoomCategory(
                                    subCategory.id,
                                    subCategory.name,
                                    subCategory.i18n_names,
                                    subCategory.icon,
                                    RoomCategoryStyle.fromValue(subCategory.style.value)
                                )
                            }
                        )
                    }
                    // Response headers are passed along with the mapped list so callers can read
                    // them next to the data.
                    SuccessResponseResult(roomCategories, it.headers)
                }
                .catch<ResponseResult<List<RoomCategory>>> { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    override suspend fun getRoomInfo(): ResponseResult<RoomInfo?> {
        val response = roomApi.myRoom(MyRoomReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<MyRoomResponse>>
        return withContext(Dispatchers.IO) {
            response.filterNotNull()
                .map {
                    // A missing room_info gives a success holding null rather than an error.
                    val data = it.data.room_info?.let { it1 -> RoomMapper.toRoomInfo(it1) }
                    SuccessResponseResult(data, it.headers)
                }
                .catch<ResponseResult<RoomInfo?>> { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    override suspend fun getRoomList(
        categoryId: Long,
        i18nName: String,
        page: Page
    ): ResponseResult<ListResult<RoomInfo>> {
        // Only the page is converted, through toRequestPage; categoryId and i18nName go into the
        // request unchanged.
        val response = requestClient.listRoomCard(
            ListRoomCardReq(
                page.toRequestPage(),
                categoryId,
                i18nName
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        ) as Flow<ApiResult<ListRoomCardRsp>>
        return withContext(Dispatchers.IO) {
            response.filterNotNull()
                .map {
                    // If the response has no page, the ListResult page is null; otherwise
                    // mergePage combines the requested page with the number of rooms returned, for
                    // example 20 when 20 room_infos came back.
                    val responsePage = it.data.page?.mergePage(
                        page,
                        it.data.room_infos.size
                    )
                    // Every returned room goes through RoomMapper.toRoomInfo in server order, so
                    // the list size matches the count given to mergePage.
                    val roomInfos = it.data.room_infos.map { room ->
                        RoomMapper.toRoomInfo(room)
                    }
                    SuccessResponseResult(
                        ListResult(
                            responsePage,
                            roomInfos
                        ),
                        it.headers
                    )
                }
                .catch<ResponseResult<ListResult<RoomInfo>>> { emit(ErrorResponseResult(it)) }
                .first()
        }
    }

    /**
     * Returns at once; the launched coroutine runs on AppInitializer.appScope, so it can outlive
     * the caller, and its result is never read.
     */
    override fun clearCache() {
        AppInitializer.appScope.launch {
            val response = requestClient.exposeHotRoom(
                HotRoomExposeRequest(),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
            // The outcome is wrapped in a Result and ignored, so failures never escape the launch.
            withContext(Dispatchers.IO) {
                // first() collects the flow until one non-null item arrives, which is what
                // completes the exposeHotRoom exchange inside the launch.
                response.filterNotNull()
                    .map { Result.success(it) }
                    .catch { emit(Result.failure(it)) }
                    .first()
            }
        }
    }
}
