/*
 * Ignores the passed user and only tells BaseImManager that user info was updated.
 */
package app.im2

import im.BaseImManager
import com.live.darling.data.model.user.BizUserInfo

internal object UserInfoCallback : Function1<BizUserInfo, Unit> {
    override fun invoke(user: BizUserInfo) {
        val imManager = BaseImManager.instance
        imManager.onUserInfoUpdated()
    }
}
