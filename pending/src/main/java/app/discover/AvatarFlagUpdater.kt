/*
 * Posts to showEmpty whenever a user update arrives while showTips is on, reading the current
 * account rather than the update it was given.
 */
package app.discover

import app.account.UserAccount
import com.live.darling.data.model.user.BizUserInfo

/**
 * 用户信息变更处理 Lambda，更新空 Tips 标记
 */
class AvatarFlagUpdater(private val fragment: SwipeCardFragment) : (BizUserInfo) -> Unit {
    override fun invoke(updatedUser: BizUserInfo) {
        if (fragment.showTips) {
            val currentUser = UserAccount.networkConfig.current()
            // True only for a current user without an avatar; a null current user posts false.
            val hasAvatar = currentUser != null && !currentUser.haveAvatar
            fragment.viewModel().showEmpty.postValue(hasAvatar)
        }
    }
}
