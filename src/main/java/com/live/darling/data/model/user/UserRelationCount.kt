/*
 * Pairs a user count with a room count, each defaulting to its no-argument instance.
 */
package com.live.darling.data.model.user

data class UserRelationCount(
    val user: UserCount = UserCount(),
    val room: RoomCount = RoomCount()
)
