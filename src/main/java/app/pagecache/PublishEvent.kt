/*
 * Defines the sealed set of popup events, each carrying its payload and handing an eventType and
 * offer policy to EventBase. The eventType is the queue priority, and a lower value is released
 * first. The policy decides how a duplicate of the same class is handled when it is queued.
 */
package app.pagecache

import com.live.darling.data.model.call.HotRoomGuide
import com.live.darling.data.model.call.VideoCallGuide
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.data.model.user.MatchUserPopInfo
import com.live.darling.data.model.wallet.VideoCardGetInfo
import com.live.darling.libs.event.publish.EventOfferPolicy_ClassType

sealed class PublishEvent : EventBase {
    /**
     * Events built with an explicit eventType always get the None offer policy.
     */
    constructor(eventType: Int) : super(eventType, EventOfferPolicy_ClassType.None)
    /**
     * Events built with a policy, or with no argument, get eventType 4.
     */
    constructor(type: EventOfferPolicy_ClassType = EventOfferPolicy_ClassType.None) : super(4, type)

    /**
     * eventType 1 puts this ahead of every default-type event in the queue.
     */
    data class MatchUserPopEvent(val data: MatchUserPopInfo): PublishEvent(1)
    //热门房间引导弹窗
    data class HotRoomGuideEvent(val data: HotRoomGuide): PublishEvent(EventOfferPolicy_ClassType.UniqueDropEarly)
    data class PrivilegeLeftDaysEvent(val data: JudgeRenewPrivilgeInfo): PublishEvent(EventOfferPolicy_ClassType.UniqueDropEarly)
    //邀请码弹窗
    data class InviteCodeBindDialogEvent(val data: Nothing?): PublishEvent()
    //视频卡领取确认弹窗
    data class VideoCardGetDialogEvent(val data: VideoCardGetInfo): PublishEvent(1)
    //消息自动弹窗匹配结果通知
    data class ChatMatchEvent(val data: Nothing?): PublishEvent()
    //-房间邀请-游戏房间弹窗
     data class RoomInviteGameRoomEvent(val data: Nothing?): PublishEvent()
     //-私信-游戏房间弹窗
     data class RenterMatchGameRoomEvent(val data: GameRoomEnterInfo): PublishEvent(5)
    //视频卡引导
    data class VideoCallGuideEvent(val data: VideoCallGuide): PublishEvent()
}
