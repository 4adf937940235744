/*
 * One user's settlement entry: the amount, score, outcome, follow state and notice texts, plus a
 * sample entry.
 */
package com.live.darling.data.model.game

import android.os.Parcelable
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.parcelize.Parcelize

/**
 * 结算用户
 */
@Parcelize
data class GameSettleUser(
    val user: BizUserInfo?,
    val amount: Long,
    val score: Long,
    val type: GameSettleType,
    val following: Boolean,
    var followNotice: String,
    var likeNotice: String,
) : Parcelable {

    /**
     * Null whenever user is null.
     */
    val uid get() = user?.uid

    companion object {

        /**
         * Returns a new winning entry on each call, with the mock user, amount and score of 100,
         * not following, and empty notices.
         */
        fun getMOCK(): GameSettleUser {
            return GameSettleUser(
                user = BizUserInfo.MOCK,
                100,
                100,
                GameSettleType.Win,
                false,
                "",
                ""
            )
        }
    }
}
