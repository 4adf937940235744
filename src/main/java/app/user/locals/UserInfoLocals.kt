package app.user.locals

import androidx.compose.runtime.staticCompositionLocalOf
import com.live.darling.data.model.user.BizUserInfo

/**
 * User provider
 *
 */
internal val LocalUserInfo = staticCompositionLocalOf<BizUserInfo?> { null }
