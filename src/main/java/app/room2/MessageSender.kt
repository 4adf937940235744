package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.proto.DynamicSection2
import app.proto.ImageSection2
import app.proto.PlaySection2
import app.proto.RoomMessage
import app.proto.SendRoomMessageReq
import app.proto.StatusService
import app.proto.TextSection2
import com.live.darling.libs.scommon.RPCReason
import app.rpc.ApiResult
import app.proto.SendRoomMessageRsp
import kotlinx.coroutines.flow.Flow
import app.user2.UserMappingKt.bizUserToProto
import com.dalrarel.biz.proto.MessageStrategyType
import com.dalrarel.biz.proto.MsgType
import com.dalrarel.biz.proto.SectionType
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.Message
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implements RoomMessageApi by copying a Message into a RoomMessage proto, sending it through the
 * StatusService and reducing the reply stream to a single ResponseResult.
 */
class MessageSender(statusService: StatusService) : RoomMessageApi {

    val chatService: StatusService = statusService

    override suspend fun sendMessage(roomId: Long, message: Message): ResponseResult<String> {
        // A message with no fromUser is sent with a null sender, not rejected.
        val from = message.fromUser?.let { bizUserToProto(it) }
        val action = message.action
        val msgType =
            MsgType.fromValue(message.msgType.value) ?: MsgType.values()[0]
        val strategyType =
            MessageStrategyType.fromValue(message.strategyType.value) ?: MessageStrategyType.values()[0]
        val types = message.types
        val texts = message.texts
        val images = message.images
        val dynamics = message.dynamics
        val plays = message.plays
        // Each section list is mapped item by item in its original order, so positions in types
        // and in the typed section lists stay as they were in the Message.
        val msg =
            RoomMessage(from, action, msgType, strategyType, types = types.map { type ->
                SectionType.fromValue(type.value) ?: SectionType.values()[0]
            }, texts = texts.map { item ->
                TextSection2(
                    item.content,
                    item.color,
                    item.bg_color,
                    item.action,
                    item.font,
                    item.font_size,
                    item.ext_json,
                    item.multi_lan_content
                )
            }, images = images.map { item ->
                ImageSection2(item.url, item.width, item.height, item.action, item.ext_json)
            }, dynamics = dynamics.map { item ->
                DynamicSection2(
                    item.url,
                    item.width,
                    item.height,
                    item.action,
                    item.icon,
                    item.ext_json
                )
            }, plays = plays.map { item ->
                PlaySection2(
                    item.url,
                    item.width,
                    item.height,
                    item.action,
                    item.id,
                    item.extJson,
                    item.result
                )
            })
        // The request carries RPC_REASON_NONE, two null arguments, MIDDLE priority and an empty
        // string; the call returns a stream that is only collected below.
        val responses = chatService.sendRoomMessage(
            SendRoomMessageReq(roomId, msg),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // Null emissions are dropped, and the first remaining reply becomes a success holding its
        // message_id and extra. An exception in the stream is emitted as an ErrorResponseResult
        // instead. If the stream ends with no non-null item, first() throws NoSuchElementException
        // to the caller.
        return withContext(Dispatchers.IO) {
            (
                (responses as Flow<ApiResult<SendRoomMessageRsp>>).filterNotNull().map<_, ResponseResult<String>> { result ->
                    SuccessResponseResult(
                        result.data.message_id, result.extra
                    )
                }.catch { cause -> emit(ErrorResponseResult(cause)) }
            ).first()
        }
    }
}
