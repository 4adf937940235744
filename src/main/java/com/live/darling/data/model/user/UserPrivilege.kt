package com.live.darling.data.model.user

import android.os.Parcelable

import com.live.darling.data.model.ColorValue
import com.live.darling.data.model.common.AnimationResource
import com.live.darling.data.model.privilege2.EnterRoomBanner
import com.live.darling.data.model.privilege2.RoomBackground
import com.live.darling.data.model.privilege2.Vehicle

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import okio.ByteString

/**
 * 用户特权数据模型（用户各部位佩戴和装饰特权）
 *
 * @property _originPbData 原始 protobuf 数据
 * @property medal 勋章列表
 * @property nameColors 昵称颜色列表
 * @property avatarWear 头像挂件
 * @property micAperture 麦位框
 * @property chatBubble 聊天气泡
 * @property roomBubble 房间气泡
 * @property roomUserCardBg 房间用户卡片背景
 * @property userHomeAnim 个人空间动画
 * @property roomBackground 房间背景
 * @property vehicle 座驾
 * @property enterRoomBanner 进场横幅
 */
@Parcelize
data class UserPrivilege(
    val _originPbData: ByteString = ByteString.EMPTY,
    val medal: List<AnimationResource>? = null,
    val nameColors: List<ColorValue>? = null,
    val avatarWear: AnimationResource? = null,
    val micAperture: AnimationResource? = null,
    val chatBubble: MessageBubble? = null,
    val roomBubble: MessageBubble? = null,
    val roomUserCardBg: AnimationResource? = null,
    val userHomeAnim: AnimationResource? = null,
    val roomBackground: RoomBackground? = null,
    val vehicle: Vehicle? = null,
    val enterRoomBanner: EnterRoomBanner? = null,
) : Parcelable {

    /**
     * 获取第一个勋章
     */
    @IgnoredOnParcel
    val firstMedal: AnimationResource? get() = medal?.firstOrNull()
}
