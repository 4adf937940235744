/*
 * Restart body for showUserInfo: it reruns that function with the captured user info and
 * showAction, passing changedFlags or 1 through bw.b_2.W.
 */
package chat.gift

import com.live.darling.data.model.user.BizUserInfo

public class UserInfoContentLambda(
    public val userInfo: BizUserInfo,
    public val showAction: Boolean,
    public val changedFlags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    public override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        UserInfoSection.showUserInfo(userInfo, showAction, composer, bw.b_2.W(changedFlags or 1))
    }
}
