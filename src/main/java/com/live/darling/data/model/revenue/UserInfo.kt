package com.live.darling.data.model.revenue

import com.live.darling.data.model.user.Gender
import java.io.Serializable

data class UserInfo(
    val uid: Long = 0L,          // 源: 用户 ID
    val showUid: String = "",    // 源: 展示用用户 ID
    var nickname: String = "",   // 源: 昵称
    val avatar: String = "",     // 源: 头像
    var gender: Gender = Gender.None,           // 源: 性别
    val userIdentification: UserIdentification? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var micPosition: Int? = null                // 源: 麦位 ID
}
