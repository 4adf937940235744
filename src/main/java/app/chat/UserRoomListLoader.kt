package app.chat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.proto.GetInLiveRoomFriendsResp
import app.room2.RoomMapper
import app.user2.toBizUserInfo

class UserRoomListLoader(
    private val source: Flow<ApiResult<GetInLiveRoomFriendsResp>>
) {
    // Maps the proto response, turns failures into an error result and returns the flow's result.
    suspend fun load(): Any? {
        val flow1 = source.filterNotNull()
        val flow2 = UserRoomListFlow(flow1)
        val catching = flow2.catch(UserRoomListErrorHandler())
        return catching.first()
    }

    /**
     * Every collect call collects the source again and maps each response it emits.
     */
    private class UserRoomListFlow(
        private val source: Flow<ApiResult<GetInLiveRoomFriendsResp>>
    ) : Flow<ResponseResult<List<BizUserWithRoom>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<List<BizUserWithRoom>>>) {
            source.collect(UserRoomListMapper(collector))
        }

        private class UserRoomListMapper(
            private val collector: FlowCollector<ResponseResult<List<BizUserWithRoom>>>
        ) : FlowCollector<ApiResult<GetInLiveRoomFriendsResp>> {
            override suspend fun emit(value: ApiResult<GetInLiveRoomFriendsResp>) {
                val friends = value.data.friends

                // Presized to the friend count, with one entry per friend in server order, so an
                // empty friend list gives an empty success result.
                val list = ArrayList<BizUserWithRoom>(friends.size)

                for (dto in friends) {
                    val userInfo = dto.uinfo
                    val roomInfo = dto.rinfo

                    // A friend without user info or room info is kept with that side null rather
                    // than dropped.
                    val user = userInfo?.let { u ->
                        val ext = null
                        kotlin.run { u.toBizUserInfo(ext) }
                    }

                    val room = roomInfo?.let { r ->
                        RoomMapper.toRoomInfo(r)
                    }

                    val item = BizUserWithRoom(
                        user = user,
                        room = room
                    )

                    list.add(item)
                }

                // Extras from the API result travel with the list unchanged.
                collector.emit(SuccessResponseResult(list, value.extras))
            }
        }
    }

    /**
     * Emits the throwable as an ErrorResponseResult on the same collector instead of rethrowing
     * it.
     */
    private class UserRoomListErrorHandler :
        suspend (FlowCollector<ResponseResult<List<BizUserWithRoom>>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<List<BizUserWithRoom>>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }
}
