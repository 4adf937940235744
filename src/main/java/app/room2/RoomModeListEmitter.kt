/*
 * Converts a raw API reply that lists room modes by category into one successful result. Each
 * category group becomes a RoomModeCategoryAndConfig, built from its category and its configs
 * field by field, and the reply's toast is carried along.
 */
package app.room2

import app.rpc.ApiResult
import app.proto.ListRoomModesByCategoryRsp
import app.proto.RoomModeCategoryAndConfig2 as RoomModeGroup
import com.dalrarel.biz.proto.RoomModePublishDefaultSelected
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomModeCategory
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import kotlinx.coroutines.flow.FlowCollector

class RoomModeListEmitter<T>(
    private val downstream: FlowCollector<ResponseResult<List<RoomModeCategoryAndConfig?>>>
) : FlowCollector<Any?> {

    /**
     * Emits exactly one result for each incoming value.
     */
    override suspend fun emit(value: Any?) {
        // The value must be an ApiResult whose data is ListRoomModesByCategoryRsp. Otherwise the
        // casts throw ClassCastException out of emit.
        val withContext = value as ApiResult<Any?>
        // Item order is kept, and an empty items list gives an empty result list. A group without
        // room_mode_category gets a null category. defaultSelected becomes true only when it
        // equals ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES, and every other value maps to false.
        // Unlike the other emitters, this one passes the reply's toast as the second argument, not
        // its meta.
        downstream.emit(
            SuccessResponseResult<List<RoomModeCategoryAndConfig?>>(
                (withContext.data as ListRoomModesByCategoryRsp)
                    .items
                    .map { group: RoomModeGroup ->
                        RoomModeCategoryAndConfig(
                            group.room_mode_category?.let { it ->
                                RoomModeCategory(
                                    it.id,
                                    it.name
                                )
                            },
                            group.room_mode_configs.map { config ->
                                RoomModeConfig(
                                    config.roomModePublishId,
                                    config.roomModeConfigId,
                                    config.name,
                                    config.icon,
                                    config.defaultSelected == RoomModePublishDefaultSelected.ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES,
                                    config.roomBgImgUrl,
                                    config.roomBgImgType,
                                    config.playUrl,
                                    config.roomModeCode,
                                    config.roomLayoutCode,
                                    config.playCode
                                )
                            }
                        )
                    },
                withContext.toast
            )
        )
    }
}
