/*
 * Acts on a room chat message through view models held by the host fragment. An enter message
 * sends a public chat message mentioning the newcomer. A follow message follows the uid parsed
 * from the first text's JSON extras. Other types do nothing.
 */
package app.live.gift

import com.dalrarel.feature.live.chat.viewmodel.ChatEvent
import com.dalrarel.feature.live.chat.viewmodel.PublicMsgViewModel
import com.live.darling.R
import com.live.darling.data.model.room.MsgType
import com.live.darling.data.model.room.UidData
import com.live.darling.data.model.user.FollowScene
import com.live.darling.design.viewmodel.UserRelationEvent
import com.live.darling.design.viewmodel.UserRelationViewModel
import app.device.JsonUtils
import app.events2.RoomMessage

class MessageHandler(
    private val host: ChatMessageFragment
) : (Int, RoomMessage) -> Unit {
    override fun invoke(index: Int, roomMessage: RoomMessage) {
        val message = roomMessage.message
        when (message.msgType) {
            MsgType.MSG_TYPE_ENTER -> {
                // Without a nickname there is nobody to mention, so nothing is sent.
                val nickname = message.fromUser?.nickname ?: return
                // The text is "@", the nickname, a space, then the ux string, so a nickname of
                // nick gives "@nick " followed by that string.
                val inviteText = "@" + nickname + " " + host.getString(R.string.ux)
                val chatViewModel = host.chatViewModel
                chatViewModel.dispatchEvent(ChatEvent.SendMsg(inviteText))
            }
            MsgType.MSG_TYPE_FOLLOW -> {
                // With an empty texts list or no ext_json there is no effect, and nothing is
                // thrown.
                val text = message.texts.getOrNull(0)
                text?.ext_json?.let {
                    // Malformed payloads are ignored
                    runCatching {
                        val uidData = JsonUtils.fromJson(UidData::class.java, it) as UidData
                        val relationViewModel = host.relationViewModel
                        relationViewModel.dispatchEvent(UserRelationEvent.Follow(uidData.uid, FollowScene.Room))
                    }
                }
            }
            else -> Unit
        }
    }
}
