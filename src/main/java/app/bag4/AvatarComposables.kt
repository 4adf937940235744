/*
 * Supplies a composable that draws the current user's avatar at size 56, passing an empty URL when
 * user info or avatar is missing.
 */
package app.bag4

import androidx.compose.runtime.Composable
import app.di.ServiceLocator
import app.ui.components.AvatarView
import com.live.darling.data.model.user.BizUserInfo

object AvatarComposables {
   val avatarContent: @Composable () -> Unit
      get() = {
         val userInfo: BizUserInfo? = ServiceLocator.networkConfig.getUserInfoCopy()
         val url = userInfo?.avatar?.url
         AvatarView(
            url ?: "",
            56
         )
      }
}
