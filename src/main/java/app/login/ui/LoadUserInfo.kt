/*
 * Fetches the initial user info from the remote source into the view model, then selects a gender
 * on the main thread. The gender comes from the cached new user when there is one.
 */
package app.login.ui

import app.user2.InitUserRepository
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.Gender
import com.live.darling.data.model.user.InitUserResp
import com.live.darling.login.info.UserInfoCreateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LoadUserInfo(
    private val viewModel: UserInfoCreateViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val cachedPrefill = InitUserRepository.getCachedNewUser()
        // Only one deferred is awaited, so the fetch finishes before the gender is selected.
        awaitAll(
            async {
                // Only a success result updates initUserInfo; any other result leaves it as it
                // was.
                viewModel.userRemoteSource.fetchInitUser()
                    .also {
                        (it as? SuccessResponseResult)?.also { result ->
                            viewModel.initUserInfo =
                                (result.value as InitUserResp).initUserInfo
                        }
                    }
            },
        )
        withContext(Dispatchers.Main) {
            // If there is no cached user, or its gender is null, Gender.None is selected.
            val prefillGender = cachedPrefill?.gender ?: Gender.None
            viewModel.selectGender(prefillGender)
        }
    }
}
