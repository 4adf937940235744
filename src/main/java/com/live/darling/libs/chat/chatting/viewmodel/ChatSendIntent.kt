package com.live.darling.libs.chat.chatting.viewmodel

import androidx.fragment.app.FragmentManager
import app.base2.ViewEvent
import app.logging.AppLogger
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.model.im.AgencyRechargeReplyContent
import com.live.darling.data.model.im.ChatQuickReplyContent
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.libs.im.core.model.IMMessage

/**
 * Sealed, so a `when` over a send request must cover every case listed here.
 */
sealed class ChatSendIntent : ViewEvent() {
    /**
     * Final, so every intent logs the same way. Data-class toString prints every constructor
     * field, so SendText logs the full typed text and SendGift also prints its FragmentManager.
     */
    final override fun onDispatch() {
        AppLogger.i(
            "ChatSendIntent",
            toString()
        )
    }

    /**
     * 发送文本
     *
     * @param text 输入框的文本
     */
    data class SendText(val text: String, val checkBlackWord: Boolean) : ChatSendIntent()

    /**
     * 发送礼物
     *
     * @param giftId 礼物id
     * @param giftInfo 礼物金额和货币信息等
     * @param quantity 礼物数量
     * @param referer 上级埋点
     */
    data class SendGift(
        val giftId: Long,
        val giftInfo: GiftInfo?,
        val quantity: Int,
        val referer: String,
        val fragmentManager: FragmentManager
    ) : ChatSendIntent()

    /**
     * 发送图片
     *
     * @param image 选中的图片
     */
    data class SendImage(val image: PictureInfo) : ChatSendIntent()

    /**
     * 发送视频
     *
     * @param video 选中的视频
     */
    data class SendVideo(val video: VideoInfo) : ChatSendIntent()

    /**
     * 重新发送消息
     *
     * @param message 重发的消息内容
     */
    data class Resend(val message: IMMessage) : ChatSendIntent()

    /**
     * 发送 Ask for gift 消息
     *
     * @param gift 礼物信息
     * @param count 礼物数量
     */
    data class SendAskForGift(val gift: GiftInfo?, val count: Int) : ChatSendIntent()

    /**
     * 发送快捷回复（快捷入口）
     *
     * @param content 快捷回复内容
     */
    data class QuickSendText(val content: ChatQuickReplyContent) : ChatSendIntent()

    /**
     * 发送代理充值回复
     *
     * @param content 代理充值回复内容
     */
    data class AgencyRechargeReply(val content: AgencyRechargeReplyContent) : ChatSendIntent()
}
