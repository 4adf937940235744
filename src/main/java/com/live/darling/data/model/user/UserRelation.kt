/*
 * Holds the four follow and block flags between two users and derives friend and stranger states
 * from them, while the companion builds three fixed flag sets.
 */
package com.live.darling.data.model.user

data class UserRelation(
    val isFollowed: Boolean,
    val isBeFollow: Boolean,
    val isBlocked: Boolean,
    val isBeBlock: Boolean
) {
    /**
     * Mutual follow is enough, so the block flags do not change this result.
     */
    fun isFriend(): Boolean {
        return isFollowed && isBeFollow
    }

    /**
     * True only when all four flags are false, which is exactly what Stranger() builds.
     */
    fun isStranger(): Boolean {
        return !isFollowed && !isBeFollow && !isBlocked && !isBeBlock
    }

    companion object {
        fun Friends(): UserRelation {
            return UserRelation(
                true,
                true,
                false,
                false
            )
        }

        fun Following(): UserRelation {
            return UserRelation(
                true,
                false,
                false,
                false
            )
        }

        fun Stranger(): UserRelation {
            return UserRelation(
                false,
                false,
                false,
                false
            )
        }
    }
}
