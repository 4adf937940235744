/*
 * Turns ChatSendIntent events into outgoing chat messages through the RongImClient source. Text
 * first goes through a launched checkTextBlackWord step. Quick replies, gift requests, affordable
 * gifts and agency replies go through sendMessage, which emits OnMsgSend, then OnMsgSendSuc or
 * OnMsgSendFail, followed by the caller's callback. Images and videos use sendMediaUpload, and
 * resends use sendMediaMessage or sendMessage2; none of these emit the send states here. Gift
 * intents also report click analytics. SendGift checks the cached wallet balance first and shows a
 * recharge dialog when the balance is short.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState

import androidx.compose.material3.o0_2
import app.base2.ViewEvent
import chat.BaseChatViewModel
import app.chat3.GiftSentReporter
import app.chat3.IgnoreMessage
import app.chat3.IgnoreMessagePair
import app.chat3.QuickReplyFailReporter
import app.chat3.QuickReplySuccessReporter
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.data.model.im.ImageMessageContent
import com.live.darling.data.model.im.TextMessageContent
import com.live.darling.data.model.im.VideoMessageContent
import com.live.darling.data.repo.common.CommonRepo
import com.live.darling.libs.im.core.model.IMMediaMessageContent
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMMessageContent
import app.im.IgnoreImMessageA
import app.im.IgnoreImMessageB
import app.im.IgnoreImMessageC
import app.im.IgnoreImMessageD
import app.im.IgnoreImMessageE
import app.im.IgnoreImMessageF
import app.im.IgnoreImMessageG
import app.im.IgnoreImMessageH
import app.im.IgnoreImMessageIndexed
import app.im.IgnoreImMessageIndexedB
import app.im.IgnoreImMessagePairA
import app.im.IgnoreImMessagePairB
import app.im.IgnoreImMessagePairC
import app.rongcloud.RongImClient
import im.status.IMError
import kotlin.coroutines.EmptyCoroutineContext
import app.logging.AppLogger
import app.wallet.WalletRepository

class MessageSendViewModel(internal val commonRepo: CommonRepo) : BaseChatViewModel<ViewEvent, BaseViewState>() {

    override fun handleEvent(event: ViewEvent) {
        // The cast throws for events that are not ChatSendIntent; after it, a smart cast lets the
        // when match the subtypes.
        event as ChatSendIntent
        when (event) {
            is ChatSendIntent.SendText -> {
                // Only the black-word check is launched here, with the event's checkBlackWord
                // flag; this branch does not call sendMessage directly.
                launchWithContext(EmptyCoroutineContext) { checkTextBlackWord(event.checkBlackWord, event.text) }
            }
            is ChatSendIntent.QuickSendText -> {
                // The fail reporter fills the pairCallback slot and the success reporter fills the
                // callback slot; both receive the quick-reply content.
                sendMessage(TextMessageContent(text = event.content.text), QuickReplyFailReporter(this, event.content), QuickReplySuccessReporter(this, event.content))

            }
            is ChatSendIntent.SendImage -> {
                val imageInfo = event.image
                val content = ImageMessageContent(imageInfo.uri, null, imageInfo.uri)
                (getSource() as RongImClient).sendMediaUpload(
                    this.getTargetId(),
                    this.getConversationType(),
                    content,
                    imageInfo.getImageType().mineType(),
                    IgnoreImMessageF,
                    IgnoreImMessageG,
                    IgnoreImMessageIndexedB,
                    IgnoreImMessagePairC,
                    IgnoreImMessageH
                )
            }
            is ChatSendIntent.SendVideo -> {
                val video = event.video
                val content = VideoMessageContent(video.uri, null, null, video.duration.toInt(), video.size)
                (getSource() as RongImClient).sendMediaUpload(
                    this.getTargetId(),
                    this.getConversationType(),
                    content,
                    video.getVideoType().mineType(),
                    IgnoreImMessageF,
                    IgnoreImMessageG,
                    IgnoreImMessageIndexedB,
                    IgnoreImMessagePairC,
                    IgnoreImMessageH
                )
            }
            is ChatSendIntent.SendAskForGift -> {
                val gift = event.gift
                val count = event.count
                val content = AskGiftMessageContent(gift, count)
                // If the user info or its uid is missing, fromUid becomes an empty string and the
                // report still fires.
                val fromUid = getUserInfoFlow().value?.uid?.toString().orEmpty()


                // The gift may be null; then its id and price report as empty strings, and
                // AskGiftMessageContent is still built and sent with that null gift.
                val giftId = gift?.id?.toString().orEmpty()
                val giftPrice = gift?.price?.toString().orEmpty()
                o0_2.reportGiftSendClick(
                    fromUid,
                    giftId,
                    giftPrice,
                    count.toString(),
                    "message"
                )


                sendMessage(content, callback = GiftSentReporter(this, gift, count))
            }

            is ChatSendIntent.Resend -> {
                val message = event.message
                val imClient = (getSource() as RongImClient)
                // The branch is chosen by the existing message's content type: media content goes
                // through the media send path, and anything else goes through sendMessage2.
                if (message.content is IMMediaMessageContent) {
                    imClient.sendMediaMessage(message, IgnoreImMessageA, IgnoreImMessageB, IgnoreImMessageIndexed, IgnoreImMessagePairA, IgnoreImMessageC)
                } else {
                    imClient.sendMessage2(message, IgnoreImMessageD, IgnoreImMessageE, IgnoreImMessagePairB)
                }
            }
            is ChatSendIntent.SendGift -> {
                val giftId = event.giftId
                val giftInfo = event.giftInfo
                val quantity = event.quantity
                // When the user info flow has no value, handleEvent returns here with no report,
                // no send and no dialog.
                val fromUid = getUserInfoFlow().value?.uid ?: return
                val toUid = giftId

                val giftPrice = giftInfo?.price?.price?.toString().orEmpty()
                o0_2.reportRoomGiftSendClick(
                    fromUid.toString(),
                    toUid.toString(),
                    giftPrice,
                    quantity.toString(),
                    "message"
                )

                // A missing price counts as 0 coins. For example, 50 coins × 3 = 150 against a
                // balance of 120 takes the recharge branch, while a null price gives a total of 0
                // and passes for any non-negative balance.
                val coins = giftInfo?.price?.price ?: 0
                val totalCoins = coins * quantity
                val walletBalance = WalletRepository.cachedBalance
                // A balance exactly equal to the total counts as enough.
                if (walletBalance >= totalCoins) {
                    val messageContent = GiftMessageContent(giftInfo, event.quantity, event.referer)
                    // sendGiftTrack's result is passed positionally, so it fills the pairCallback
                    // slot and runs on send failure; success uses the default callback.
                    sendMessage(messageContent, sendGiftTrack(this, event))
                } else {
                    // Only the exact referer "message_invite" selects the invite scene; any other
                    // value, including null, gives CHAT_GIFT.
                    val scene = if (event.referer == "message_invite")
                        RechargeDialog.RechargeScene.CHAT_GIFT_INVITE
                    else
                        RechargeDialog.RechargeScene.CHAT_GIFT
                    AppLogger.instance.log("MessageSendViewModel", "RechargeDialog $scene $giftInfo")

                    // No dialog is shown when giftInfo is null, but the failure report below still
                    // fires.
                    giftInfo?.let { RechargeDialog.showGift(event.fragmentManager, scene, it, event.quantity) }
                    val insufficientGiftId = giftId

                    o0_2.reportGiftSendFail(
                        this.getTargetId(),
                        insufficientGiftId.toString(),
                        giftInfo?.price?.price?.toString().orEmpty(),
                        quantity.toString(),
                        null,
                        event.referer
                    )

                }
            }
            is ChatSendIntent.AgencyRechargeReply -> {
                sendMessage(event.content)
            }
        }
    }


    /**
     * OnMsgSend is emitted before the client call, so observers see the pending message before any
     * outcome. The default callbacks ignore both success and failure.
     */
    internal fun sendMessage(
        content: IMMessageContent,
        pairCallback: (message: IMMessage, error: IMError) -> Unit = IgnoreMessagePair,
        callback: (message: IMMessage) -> Unit = IgnoreMessage,
    ) {
        emitState(MessageSendEvent.OnMsgSend(content))
        (getSource() as RongImClient).sendContentMessage(
            this.getTargetId(),
            this.getConversationType(),
            content,
            {},
            { message ->
                emitState(MessageSendEvent.OnMsgSendSuc(message))
                // The success state is emitted before the caller's callback runs, so state
                // observers are notified first; the failure branch below keeps the same order.
                callback(message)
            },
            { message, error ->
                emitState(MessageSendEvent.OnMsgSendFail(message, error))
                pairCallback(message, error)
            }

        )
    }


}
