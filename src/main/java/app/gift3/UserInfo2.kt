/*
 * Holds a user's uid, display uid, nickname and avatar, with zero and empty-string defaults.
 */
package app.gift3

/**
 * 用户信息
 */
data class UserInfo2(
    val uid: Long,
    val showUid: String,
    val nickname: String,
    val avatar: String,
) {
    constructor() : this(0, "", "", "")

    override fun toString(): String =
        "UserInfo(uid=$uid, show_uid=$showUid, nickname=$nickname, avatar=$avatar)"
}
