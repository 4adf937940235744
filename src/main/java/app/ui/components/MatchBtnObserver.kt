/*
 * After start is called, collects user info from UserInfoCenter in the view model's scope, skips
 * null values, and for each user has the view model launch a MatchCoinsLoader load. Each start
 * call launches its own collector, which ends when viewModelScope is cancelled.
 */
package app.ui.components

import androidx.lifecycle.viewModelScope
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.compose.MatchBtnViewModel
import account.UserInfoCenter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MatchBtnObserver(val viewModel: MatchBtnViewModel) {

    fun start() {
        viewModel.viewModelScope.let {
            it.launch { UserInfoCenter.userInfoState.filterNotNull().collect { user -> UserInfoHandler(viewModel)(user) } }
        }
    }

    class UserInfoHandler(val viewModel: MatchBtnViewModel) : (BizUserInfo) -> Unit {
        override fun invoke(userInfo: BizUserInfo) {
            // A new handler and loader are built for every emission.
            viewModel.launchWithContext { MatchCoinsLoader(viewModel, userInfo).load() }
        }
    }
}
