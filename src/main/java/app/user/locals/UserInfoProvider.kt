/*
 * Supplies the current user to composables. In inspection mode it returns a fixed mock copy with
 * uid 345. Otherwise it returns the latest value of UserInfoCenter's user state, collected so the
 * calling composable recomposes when that state changes.
 */
package app.user.locals

import account.UserInfoCenter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalInspectionMode
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.CoreUserInfo
import com.live.darling.data.model.user.Gender

/**
 * User provider
 *
 */
object UserInfoProvider {
    /**
     * Current user info; a mock user in inspection mode.
     */
    @Composable
    fun currentUserInfo(): BizUserInfo? {
        return if (LocalInspectionMode.current) {
            // Only the core fields are replaced; every other field keeps its MOCK value.
            BizUserInfo.MOCK.copy(
                core = CoreUserInfo(
                    uid = 345,
                    nickname = "My UserName",
                    gender = Gender.Female,
                )
            )
        } else {
            UserInfoCenter.userInfoState.collectAsState().value
        }
    }
}
