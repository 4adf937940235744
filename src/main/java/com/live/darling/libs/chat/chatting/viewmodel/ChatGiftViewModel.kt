/*
 * Handles chat UI events for gifts. One event opens the gift dialog aimed at the current chat
 * user, and the other launches gift sending in a coroutine. The companion's sendGiftMessage claims
 * a gift message by its seqId and collects the RPC result on the IO dispatcher. On success it
 * marks the message claimed and emits a send-gift event. On a network error it may show a string
 * and post a copy of the message with an empty seqId back to the chat.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState

import android.content.Context
import androidx.compose.material3.o0_2
import chat.BaseChatViewModel
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.UserInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.gift.dialog.GiftDialogInfo
import app.events2.SendGiftEvent
import app.gift2.Analytics
import app.gift4.ClaimGiftRsp
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import app.gift4.ClaimGiftReq
import app.gift.GiftSender
import app.gift.ResponseFlowCollector
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base2.ViewEvent
import app.pagecache.NotifyFlows
import app.rongcloud.RongImClient

class ChatGiftViewModel(
    val context: Context,
    val giftRepository: GiftSender
) : BaseChatViewModel<ViewEvent, BaseViewState>() {

    override fun handleEvent(event: ViewEvent) {
        // Any ViewEvent that is not a ChatUiEvent throws ClassCastException here.
        val chatUiEvent = event as ChatUiEvent
        when (chatUiEvent) {
            is ChatUiEvent.ShowFragment -> {
                // A null user stops the handler, so neither the report nor the dialog happens. A
                // non-null value of another type throws on the cast.
                val userInfo = getUserInfoFlow().value as BizUserInfo? ?: return
                val uid = userInfo.uid
                // The referer depends only on cancelable: true gives "message_invite" and false
                // gives "message".
                val trackSource = if (chatUiEvent.cancelable) {
                    "message_invite"
                } else {
                    "message"
                }
                // The button text is null when the event is cancelable or when the loaded visitor
                // is an audience member. Otherwise it is the s8 string. For example, cancelable
                // false with a non-audience visitor shows the button text.
                val tabId = if (chatUiEvent.cancelable) {
                    null
                } else {
                    val visitorRole = startupViewModelCompat.loadingState.value as BizUserInfo?
                    if (visitorRole != null && visitorRole.isAudience) {
                        null
                    } else {
                        context.getString(R.string.s8)
                    }
                }

                // The avatar falls back to an empty string when either avatar or its smallerUrl is
                // null.
                val target = GiftDialogInfo(
                    giftScene = GiftScene.GIFT_SCENE_IM,
                    receiver = UserInfo(
                        uid = userInfo.core.uid,
                        nickname = userInfo.core.nickname,
                        avatar = userInfo.core.avatar?.smallerUrl.orEmpty()
                    ),
                    referer = trackSource,
                    btnText = tabId
                )

                // The panel-show report uses the bare uid and always passes "message", even when
                // the dialog's referer is "message_invite".
                o0_2.reportGiftPanelShow(uid.toString(), userInfo.identity.reportValue, "message", null)
                Analytics.showGiftDialog(chatUiEvent.fragmentManager, target)

            }

            is ChatUiEvent.ShowMessage -> {
                launchWithContext(EmptyCoroutineContext) {
                    // The event is passed to GiftSendCoroutine, so sending runs inside the
                    // launched coroutine and not on the caller's path.
                    GiftSendCoroutine(chatUiEvent)
                }
            }
        }
    }
    companion object {
        @JvmStatic
        suspend fun sendGiftMessage(model: ChatGiftViewModel, message: IMMessage) {
            // The message content must be GiftMessageContent, or this throws ClassCastException
            // before any request is sent.
            val giftContent = message.content as GiftMessageContent
            // A null seqId is sent as an empty string in the claim request.
            val responseFlow = model.giftRepository.service.claimGift(
                ClaimGiftReq(giftContent.seqId.orEmpty()),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            ) as Flow<ApiResult<ClaimGiftRsp>>
            // The caller suspends until the collector yields one result, and the response flow is
            // consumed on Dispatchers.IO.
            val resp = withContext(Dispatchers.IO) { ResponseFlowCollector(responseFlow).start() }
            // On success the message is marked claimed and a send-gift event is emitted on the gift flow.
            // tryEmit does not suspend, so the event is dropped if the flow cannot accept it.
            if(resp is SuccessResponseResult<*>) {
                (model.source as RongImClient).setMessageClaimed(message, true, GiftMessageHandler(model), null)
                NotifyFlows.GiftNotifyFlows.sendGiftFlow.buffer.tryEmit(SendGiftEvent(
                    seqId = giftContent.seqId.orEmpty(),
                    giftInfo = giftContent.giftInfo,
                    quantity = giftContent.quantity,
                    scene = GiftScene.GIFT_SCENE_IM
                ))
            }
            // Only NetException failures lead to any action. Other exception types end the call
            // with nothing shown or posted.
            if(resp is ErrorResponseResult<*>) {
                val error = resp.exception
                if(error is NetException) {
                    // Code 20009 is silent; any other code shows a message and re-posts the gift message
                    val errorMsg = when(error.code) {
                        // Code 20010 selects string ab and every other code selects d2, so an
                        // unexpected code still produces a message.
                        20009L -> null
                        20010L -> R.string.ab
                        else -> R.string.d2
                    }
                    errorMsg?.let {
                        model.sendIdAction(it)
                        // Only the content changes in the copy, with its seqId blanked, so
                        // messageId, sentTime and uId are kept. If it reaches upsertMessage, it
                        // therefore matches and replaces the existing list entry rather than
                        // adding a new one.
                        model.emitState(ChatUserEvent.PostChatIntent(ChatMenuEvent.MessageAction(message.copy(content = giftContent.copy(seqId = "")))))
                    }
                }
            }
        }
    }

}
