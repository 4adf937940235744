/*
 * Holds the onboarding form as Compose state and turns step events into navigation, loading and
 * registration work. Each field is a mutableStateOf or SnapshotStateList that the UI reads, and
 * buildNewUser copies them into one NewUser. SkipStep and RetryStep need the shared
 * StepStateHolder and do nothing while it is null. SubmitStep, FinishStep and BackStep start
 * coroutines through launchWithContext or launchSuspend, and BackStep also sends a registration
 * report.
 */
package com.live.darling.login.info2

import android.content.Context
import androidx.compose.material3.o0_2
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.ViewEvent
import app.base2.BaseViewState
import com.live.darling.data.model.relation.LookingItem
import com.live.darling.data.model.user.NewUser
import com.live.darling.data.model.user.SexualOrientation
import com.live.darling.data.repo.common.CommonRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapper.OrientationLabels
import app.onboarding.loadUserList
import app.onboarding.registerUser
import app.onboarding.StepNextHandler
import app.onboarding.StepRegisterContinuation
import app.onboarding.StepStateHolder
import app.repository.LoginChannelHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.user2.InitUserRepository
import app.user2.LookingItemRepository
import app.user2.UserRepo
import kotlin.coroutines.EmptyCoroutineContext

class StepStoreViewModel(
    val userRepository: InitUserRepository,
    val preferences: UserRepo,
    val cache: LookingItemRepository,
    val commonRepo: CommonRepo,
    val context: Context
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Stays null until it is assigned from outside this class; the skip and retry branches return
     * early while it is unset.
     */
    var state: StepStateHolder? = null

    val itemsState = mutableStateOf(emptyList<Any>())
    val nicknameState = mutableStateOf("")
    val regionState = mutableStateOf("")
    val birthdayState = mutableStateOf("")
    /**
     * Starts as SEXUAL_ORIENTATION_NOT_SET until a value is picked.
     */
    val orientationState = mutableStateOf(SexualOrientation.SEXUAL_ORIENTATION_NOT_SET)
    /**
     * This is a snapshot list, so adding or removing items updates its readers; buildNewUser
     * copies it with toList.
     */
    val expectItemsState = SnapshotStateList<LookingItem>()
    val avatarState = mutableStateOf<String?>(null)

    // Runs the given block in a coroutine on this view model's scope.
    fun launchSuspend(block: suspend CoroutineScope.() -> Unit) {
        o0_2.r2(this).launch(EmptyCoroutineContext, block = block)
    }

    override fun handleEvent(event: ViewEvent) {
        if (event is StepAction.SkipStep) {
            StepNextHandler(this).invoke(state ?: return)
        } else if (event is StepAction.RetryStep) {
            StepBackAction(this).invoke(state ?: return)
        } else if (event is StepAction.SubmitStep) {
            // Both coroutines are launched independently, so InitStepCoroutine and loadUserList
            // run with no ordering between them.
            launchWithContext(EmptyCoroutineContext) { InitStepCoroutine(this@StepStoreViewModel).run(this) }
            launchWithContext(EmptyCoroutineContext) { loadUserList() }
        } else if (event is StepAction.FinishStep) {
            launchSubmit()
        } else if (event is StepAction.BackStep) {
            // The user is built before the coroutine starts, so later edits to the states do not
            // change what gets registered.
            val user = buildNewUser()
            val orientation = orientationState.value
            val orientationStr: String? =
                OrientationLabels.getOrientationLabel(context, orientation, false)
            // The report is sent synchronously before registration is launched, so it is sent
            // whatever the registration outcome turns out to be.
            o0_2.reportRegisterSubmit(orientationStr, LoginChannelHolder.getReportLoginChannel())
            launchSuspend { registerUser(user) }
        }
    }

    fun buildNewUser(): NewUser {
        // Note that introduce is filled from regionState, not from a separate field.
        return NewUser(
            nickname = nicknameState.value,
            avatar = avatarState.value,
            birthday = birthdayState.value,
            sexRole = orientationState.value,
            looking = expectItemsState.toList(),
            introduce = regionState.value,
        )
    }

    /**
     * Runs on Dispatchers.Default with a null second argument. The returned Job lets a caller wait
     * for it or cancel it, although handleEvent ignores it.
     */
    fun launchSubmit(): Job = launchWithContext(kotlinx.coroutines.Dispatchers.Default) { StepRegisterContinuation(this@StepStoreViewModel, null).invokeSuspend(Unit) }
}
