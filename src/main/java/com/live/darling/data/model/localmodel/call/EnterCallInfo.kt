/*
 * Holds the parameters of a call being entered. Every property is mutable, and each one after the
 * peer user has a default, so only a direction and a user are required. @Parcelize generates the
 * parcel code from the constructor properties, so the parcel layout follows their order.
 */
package com.live.darling.data.model.localmodel.call

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.user.BizUserInfo

import kotlinx.parcelize.Parcelize

/**
 * sid and cid stay null until assigned, and the user may itself be null.
 */
@Parcelize
data class EnterCallInfo(
    /**
     * 接听与打出
     */
    var callDirection: CallDirection,
    /**
     * 通话对方用户
     */
    var user: BizUserInfo?,
    /**
     * 本次通话的sessionID
     */
    var sid: String? = null,
    /**
     * 本次通话的调用id
     */
    var cid: String? = null,
    /**
     * 本次通话场景
     */
    var scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE,
    /**
     * 本次通话得到or支付的coin
     */
    var videoGetOrPayCoin: Long = 0L,
    /**
     * 视频通话匹配类型
     */
    var videoMatchType: VideoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_NONE,
    /**
     * 视频通话来源
     */
    var videoCallSource: VideoCallSource = VideoCallSource.CALL_FROM_HOME,
    /**
     * 虚拟视频id
     */
    var fakeVideoId: Long = 0L,
) : Parcelable
