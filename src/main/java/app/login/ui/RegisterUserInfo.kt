/*
 * Builds a NewUser from the view model's current view states and asks the profile repository to
 * create it. On success, the returned BizUserInfo completes login in the preferred config and a
 * register event is logged. On an error other than cancellation, the error is emitted as a
 * ContextError state.
 */
package app.login.ui

import app.floating2.AnalyticsReporter
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.Gender
import com.live.darling.data.model.user.NewUser
import com.live.darling.data.model.user.SexualOrientation
import com.live.darling.login.info.UserInfoCreateViewModel
import app.di.ServiceLocator
import java.util.concurrent.CancellationException

class RegisterUserInfo(
    private val viewModel: UserInfoCreateViewModel,
) {
    suspend operator fun invoke() {

        // These casts throw if a state holds another type, or if it holds null, except for
        // country.
        val avatarInfo = viewModel.avatarViewState.value as NewUserAvatar
        // An uploaded avatar wins over the preset; if both are null, avatar is null.
        val avatar = avatarInfo.uploaded ?: avatarInfo.preset
        val username = viewModel.usernameViewState.value as String
        val birthday = viewModel.birthdayViewState.value as String
        val country = viewModel.countryViewState.value as Country?
        val gender = viewModel.genderViewState.value as Gender
        val sexualOrientation = viewModel.orientationViewState.value as SexualOrientation
        val newUser = (NewUser(
            username,
            avatar,
            gender,
            country,
            birthday,
            sexualOrientation,
        ))


        val result = viewModel.profileRepository.createUser(newUser)
        (result as? SuccessResponseResult)?.also {
            val data = it.value as BizUserInfo
            ServiceLocator.preferredConfig.loginComplete(data)
            AnalyticsReporter.logEvent("register")
        }

        (result as? ErrorResponseResult)?.also {
            // Cancellations emit no error state; on the JVM, the coroutines CancellationException
            // is this same class.
            if (it.exception !is CancellationException) {
                val exception = it.exception
                // The context is ignored; the captured error is returned as is.
                viewModel.emitState(ContextError { exception })
            }
        }
    }
}
