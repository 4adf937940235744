/*
 * Sends a gift to the peer of the current call and reports a successful send. It also turns gift
 * dialog events into coroutines and maps a user to the revenue model. sendGift reads the call from
 * the CallDataCenter singleton and builds an InviteSendGiftReq for the call's peerUser. It hands
 * the request to the repository client and waits for the resulting flow on the IO dispatcher. The
 * report is sent only when that result is a SuccessResponseResult.
 */
package com.dalrarel.live.call.viewmodel

import android.content.Context
import androidx.compose.material3.o0_2
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.call.CallDataCenter
import app.chat.ResultFlowCoroutine
import app.chat.UserInfoRepository
import app.call.coroutine.GiftDialogEvent
import app.call.coroutine.sendGiftEvent
import kotlinx.coroutines.flow.Flow
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.user.CoreUserInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.proto.InviteSendGiftReq
import kotlin.coroutines.EmptyCoroutineContext

class CallGiftPanelViewModel(
    val context: Context,
    val userRepository: UserInfoRepository
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * 发送礼物，成功后上报
     */
    suspend fun sendGift(gift: GiftInfo?, sendCount: Int) {
        // Returns without sending or reporting when there is no data center, no call info or no
        // peer user.
        val dataCenter = CallDataCenter.instance ?: return
        val callInfo   = dataCenter.callInfo  ?: return
        val me = callInfo.peerUser ?: return

        // A null gift is sent as gift_id 0L, and sendCount is passed through unchecked.
        val req = InviteSendGiftReq(
            invite_uid = me.uid,
            gift_id  = gift?.id ?: 0L,
            gift_count = sendCount,
        )
        val flow = userRepository.client.fetchUserFollowers(req, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        // withContext suspends the caller until the flow's result is collected on the IO
        // dispatcher.
        val result = withContext(Dispatchers.IO) { with(ResultFlowCoroutine(flow as Flow<Any>)) { invoke() } }
        if (result is SuccessResponseResult<*>) {
            // Missing gift id or price is reported as an empty string, and the scene is always
            // "video_call".
            o0_2.reportGiftSendSuccess(me.uid.toString(), gift?.id?.toString() ?: "", gift?.price?.toString() ?: "", sendCount.toString(), "video_call")
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a GiftDialogEvent fails this cast with a ClassCastException.
        val giftEvent = event as GiftDialogEvent
        launchWithContext(EmptyCoroutineContext) {
            sendGiftEvent(giftEvent)
        }
    }

    /**
     * CoreUserInfo → UserInfo
     */
    fun toUserInfo(u: CoreUserInfo): com.live.darling.data.model.revenue.UserInfo {
        return com.live.darling.data.model.revenue.UserInfo(
            uid = u.uid,
            nickname = u.nickname,
            avatar = u.avatar?.smallerUrl ?: "",
        )
    }

}
