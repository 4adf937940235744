/*
 * Pairs a user id with that user's OnlineStatus as one value.
 */
package com.live.darling.data.model.user

data class UserOnlineStatus(
    val uid: Long,
    val clientStatus: OnlineStatus
)
