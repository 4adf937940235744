package app.room.ui4

import android.view.View
import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.libs.im.core.model.ConversationType

/** [type] 0: the user card's message button: opens the private chat with the viewed user (as PrivateChatClickListener). */
class MessageClickListener(private val fragment: RoomUserCardFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val uid = fragment.roomUserViewModel.userInfo?.baseUser?.realUid ?: fragment.viewedUserId
        v1_2.openChat(uid.toString(), ConversationType.PRIVATE, ChatSource.Room, "profile_card", null)
        o0_2.reportUserCardClick(fragment.viewedUserId.toString(), "message")
    }
}
