/*
 * Builds a new CoreUserInfo from an existing one; each argument defaults to the receiver's own
 * value, so callers override only the fields they name.
 */
package com.live.darling.data.model.user

import com.live.darling.data.model.common.Country

/**
 * Generates Java overloads so Java callers can omit trailing arguments.
 */
@JvmOverloads
fun CoreUserInfo.deepCopy(
    uid: Long = this.uid,
    nickname: String = this.nickname,
    avatar: UserAvatar? = this.avatar,
    gender: Gender = this.gender,
    showUid: String = this.showUid,
    country: Country? = this.country,
    birthday: String = this.birthday
): CoreUserInfo = CoreUserInfo(
    uid = uid,
    nickname = nickname,
    avatar = avatar,
    gender = gender,
    showUid = showUid,
    country = country,
    birthday = birthday
)
