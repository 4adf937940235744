/*
 * Immutable user record; every field has a default, so UserEntity() needs no arguments.
 */
package model

import com.live.darling.data.model.user.Gender

data class UserEntity(
    val uid: Long = 0L,
    val nickname: String = "",
    val avatar: String = "",
    val gender: Gender = Gender.None,
    val showUid: String = "",
)
