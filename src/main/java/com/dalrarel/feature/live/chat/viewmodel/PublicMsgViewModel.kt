/*
 * Sends emojis and text messages to the room's public chat. Each branch of handleEvent first asks
 * the chat provider for a time notice; if there is one, it is shown as a toast and nothing is
 * sent. Each branch then needs the room id, the current user and its base user, and returns
 * silently if any of them is missing. Emojis must also pass a three-second limit for each emoji
 * kind, checked against times kept in the message buffer, before they are sent in a coroutine.
 */
package com.dalrarel.feature.live.chat.viewmodel

import android.content.Context
import android.os.SystemClock

import androidx.compose.material3.o0_2

import com.live.darling.R
import com.live.darling.data.model.room.DynamicSection
import com.live.darling.data.model.room.PlaySection
import com.live.darling.data.model.room.SectionType

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ToastState
import app.base2.ViewEvent
import cytetra.DynamicEmojiDetail
import cytetra.LocalPlayEmojiDetail
import app.viewmodel.ViewModelHost
import app.live.room.SendPublicMessage
import app.live.room.sendUserEmoji
import app.room2.RoomMessageApi
import app.room.RoomManager

import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

import kotlin.coroutines.EmptyCoroutineContext

/**
 * 公屏消息视图模型
 * 处理房间内的聊天消息发送及表情发送逻辑
 */
class PublicMsgViewModel(
    val roomMessageApi: RoomMessageApi,
    val context: Context,
) : BaseViewModel<ViewEvent, BaseViewState>() {
    
    /**
     * Both providers are read from the session once, on first use, and kept for the life of the
     * view model.
     */
    private val roomProvider by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    
    private val chatProvider by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.publicMsgDataProvider
    }
    
    override fun handleEvent(event: ViewEvent) {
        val intent = event as ChatEvent
        when (intent) {
            is ChatEvent.SendEmoji -> {
                val timeInfo = chatProvider?.getTimeInfo()
                if (timeInfo != null) {
                    sendAction(ToastState(timeInfo))
                    return
                }
                val emoji = intent.emoji
                val roomId = roomProvider?.roomId ?: return
                val currentUser = roomProvider?.currentUserInfo ?: return
                val baseUser = currentUser.baseUser ?: return
                val messageTimes = chatProvider?.messageBuffer ?: return

                val sections = ArrayList<SectionType>()
                val dynamicSections = ArrayList<DynamicSection>()
                val playSections = ArrayList<PlaySection>()
                
                // Each emoji kind may be sent at most once every three seconds
                if (emoji is DynamicEmojiDetail) {
                    val threshold = TimeUnit.SECONDS.toMillis(3)
                    // elapsedRealtime is a monotonic clock, so changes to the wall clock do not
                    // affect the limit. Example: last send at 10,000 ms and now 12,500 gives 2,500
                    // <= 3,000, so the send is refused; at 13,001 it goes through. A gap of
                    // exactly 3,000 ms is still refused.
                    if (SystemClock.elapsedRealtime() - messageTimes.lastDynamicEmojiSendTime <= threshold) {
                        sendIdAction(R.string.wb)
                        return
                    }
                    sections.add(SectionType.SECTION_TYPE_DYNAMIC)
                    dynamicSections.add(
                        DynamicSection(emoji.svga, emoji.image)
                    )
                } else if (emoji is LocalPlayEmojiDetail) {
                    val threshold = TimeUnit.SECONDS.toMillis(3)
                    // Play emojis keep their own last-send time, so a recent dynamic emoji does
                    // not block a play emoji, and the reverse.
                    if (SystemClock.elapsedRealtime() - messageTimes.lastPlayEmojiSendTime <= threshold) {
                        sendIdAction(R.string.wb)
                        return
                    }
                    sections.add(SectionType.SECTION_TYPE_PLAY)
                    playSections.add(
                        PlaySection(emoji.type.id, emoji.result.toString())
                    )
                }

                // An emoji of neither kind skips both checks and is sent with all three lists
                // empty. messageTimes is passed along with the emoji.
                launchWithContext(EmptyCoroutineContext) {
                    sendUserEmoji(roomId, baseUser, sections, dynamicSections, playSections, emoji, messageTimes)
                }
            }
            is ChatEvent.SendMsg -> {
                val timeInfo = chatProvider?.getTimeInfo()
                if (timeInfo != null) {
                    sendAction(ToastState(timeInfo))
                    return
                }
                val message = intent.msg
                val roomId = roomProvider?.roomId ?: return
                val currentUser = roomProvider?.currentUserInfo ?: return
                val baseUser = currentUser.baseUser ?: return
                // Text messages have no send-rate check here. SendPublicMessage gets this view
                // model along with the room id and the sender.
                o0_2.r2(this).launch {
                    SendPublicMessage(message, this@PublicMsgViewModel, roomId, baseUser)()
                }
            }
        }
    }
}
