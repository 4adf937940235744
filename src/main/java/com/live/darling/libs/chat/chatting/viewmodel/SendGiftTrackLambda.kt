package com.live.darling.libs.chat.chatting.viewmodel

import androidx.compose.material3.o0_2
import com.live.darling.libs.im.core.model.IMMessage
import im.status.IMError

/**
 * 埋点：礼物发送结果
 */
internal fun sendGiftTrack(
    viewModel: MessageSendViewModel,
    intent: ChatSendIntent.SendGift,
): (IMMessage, IMError) -> Unit = { message, _ ->
    val seq = message.uId ?: message.messageId
    o0_2.reportGiftSendFail(
        viewModel.targetId,
        intent.giftId.toString(),
        intent.giftInfo?.price?.price?.toString() ?: "",
        intent.quantity.toString(),
        seq.toString(),
        intent.referer,
    )
}
