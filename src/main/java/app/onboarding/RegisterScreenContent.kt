/*
 * A composable whose whole body is a call to activity.showContent().
 */
package app.onboarding

import androidx.compose.runtime.Composable
import com.live.darling.login.info2.UserInfoRegisterActivity

@Composable
fun RegisterScreenContent(activity: UserInfoRegisterActivity) {
  activity.showContent()
}
