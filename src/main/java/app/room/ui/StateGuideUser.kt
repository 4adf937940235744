package app.room.ui

import com.live.darling.data.model.user.BizUserInfo
import androidx.compose.runtime.MutableState

/**
 * Pairs a user with their following state, held in MutableState.
 */
data class StateGuideUser(
    val user: BizUserInfo,
    val following: MutableState<Boolean>
)
