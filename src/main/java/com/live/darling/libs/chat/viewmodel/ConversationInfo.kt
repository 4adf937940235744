/*
 * Pairs one IM conversation with the peer's profile, online status, whether a call has happened
 * and role, as a Parcelable value generated by kotlinx.parcelize. The companion's withUserInfo
 * extension rebuilds the value, replacing only the profile.
 */
package com.live.darling.libs.chat.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.UserRoles
import com.live.darling.libs.im.core.model.IMConversation
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationInfo(
    val conversation: IMConversation,
    val userInfo: BizUserInfo? = null,
    val onlineStatus: OnlineStatus = OnlineStatus.ONLINE_STATUS_NONE,
    val called: Boolean = false, //是否产生过通话
    val role: UserRoles? = null,
) : Parcelable {
    companion object {
        /**
         * Gives the same result as copy(userInfo = userInfo); passing null clears the profile and
         * keeps every other field.
         */
        fun ConversationInfo.withUserInfo(userInfo: BizUserInfo?): ConversationInfo {
            return ConversationInfo(
                conversation = conversation,
                userInfo = userInfo,
                onlineStatus = onlineStatus,
                called = called,
                role = role
            )
        }
    }
}
