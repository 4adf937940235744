package app.room.ui

import com.live.darling.data.model.user.BizUserInfo
import app.compose.util.q1_2

/**
 * Pairs a user with their following state, held in q1_2.
 */
data class StateGuideUser(
    val user: BizUserInfo,
    val following: q1_2<Boolean>
)
