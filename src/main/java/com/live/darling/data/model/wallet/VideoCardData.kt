/*
 * Holds card counts by kind. Common cards count toward both call and match availability, so counts
 * 0, 2, 0 make both flags true and give a total of 2.
 */
package com.live.darling.data.model.wallet

data class VideoCardData(
    val normalCardNum: Int = 0,

    val commonCardNum: Int = 0,

    val matchCardNum: Int = 0
) {
    val hasCallCard: Boolean
        get() = normalCardNum + commonCardNum > 0

    val hasMatchCard: Boolean
        get() = matchCardNum + commonCardNum > 0

    val totalCardNum: Int
        get() = normalCardNum + commonCardNum + matchCardNum
}
