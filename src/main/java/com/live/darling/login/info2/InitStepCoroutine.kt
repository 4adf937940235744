package com.live.darling.login.info2

import com.live.darling.data.model.user.SexualOrientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.onboarding.StepStateHolder
import app.storage.UserStore
import app.user2.InitUserRepository

/**
 * Responsible for loading the user's initial onboarding state once.
 *
 * - Runs asynchronously to populate UI with cached user data.
 * - Updates ViewModel with avatar, nickname, birthday, orientation, looking items
 *   and introduction, and restores the saved step index.
 * - Emits a navigation effect once initialization is complete.
 */
class InitStepCoroutine(private val viewModel: StepStoreViewModel) {

    /**
     * Starts the initialization if it hasn't been performed yet.
     *
     * @param scope Coroutine scope to launch the loading on.
     */
    suspend fun run(scope: CoroutineScope) {
        // Guard: only initialize if not already prepared
        if (viewModel.state != null) return
        // Load off the main thread and wait for the result
        val holder: StepStateHolder = scope.async(Dispatchers.IO) {
            // load() reads storage synchronously, so it runs on the IO dispatcher while run()
            // suspends on await.
            UserDataLoader(viewModel).load()
        }.await()
        // Publish loaded state and push the first navigation effect
        viewModel.state = holder
        // state is assigned before the effect, so any later run() returns at the guard instead of
        // loading again.
        viewModel.emitState(StepEffect.NavigateEffect(holder.stepState))
    }

    /**
     * Handles the actual loading of user data.
     */
    class UserDataLoader(private val viewModel: StepStoreViewModel) {

        fun load(): StepStateHolder {
            // Load cached user and hydrate ViewModel fields once
            InitUserRepository.getCachedNewUser().let { user ->
                viewModel.nicknameState.value = user.nickname.orEmpty()
                viewModel.avatarState.value = user.avatar
                viewModel.birthdayState.value = user.birthday.orEmpty()
                viewModel.orientationState.value = user.sexRole ?: SexualOrientation.SEXUAL_ORIENTATION_NOT_SET

                // Clearing first makes the list a replacement, not an append. A null looking list
                // leaves it empty.
                viewModel.expectItemsState.clear()
                viewModel.expectItemsState.addAll(user.looking.orEmpty())

                // regionState receives the introduction text, and null becomes an empty string.
                viewModel.regionState.value = user.introduce.orEmpty()
            }

            // Restore current step index (defaults to first step if missing)
            val startIndex = UserStore.reader
                .getInt("new_user_register_step_v1.10.0", 0)

            // Create the step holder for the restored index
            return StepStateHolder(startIndex)
        }
    }
}
