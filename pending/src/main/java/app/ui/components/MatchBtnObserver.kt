package app.ui.components

import androidx.lifecycle.viewModelScope
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.design.compose.MatchBtnViewModel
import account.UserInfoCenter

class MatchBtnObserver(val viewModel: MatchBtnViewModel) {

    fun start() {
        viewModel.viewModelScope.let {
            // Every BizUserInfo emitted by networkConfig is handed to the view model's
            // launchDefault. viewModelScope ties the collection to the view model's lifetime.
            UserInfoCenter.networkConfig.collectRoutine(it, UserInfoHandler(viewModel))
        }
    }

    class UserInfoHandler(val viewModel: MatchBtnViewModel) : (BizUserInfo) -> Unit {
        override fun invoke(userInfo: BizUserInfo) {
            viewModel.launchDefault(userInfo)
        }
    }
}
