/*
 * Composable lambda that draws UserInfoRegisterActivity's content through showContent, or skips
 * the group when nothing changed.
 */
package app.onboarding

import com.live.darling.login.info2.UserInfoRegisterActivity

import androidx.compose.runtime.Composer

class UserInfoRegisterLambda(
    private val activity: UserInfoRegisterActivity
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // When the 0xb-masked flags equal 2 and the composer allows skipping, the previous output
        // is kept.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.showContent(composer, 8)
        }
    }
}
