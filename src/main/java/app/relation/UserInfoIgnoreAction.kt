/*
 * User callback that discards its argument, making the event do nothing.
 */
package app.relation

import com.live.darling.data.model.user.BizUserInfo

class UserInfoIgnoreAction : (BizUserInfo) -> Unit {
    override fun invoke(userInfo: BizUserInfo) {}
}
