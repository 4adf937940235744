/*
 * Holds the registration form as Compose mutable states, each also exposed as a read-only State,
 * and reacts to UI events in handleEvent. Most events write a state directly. Next and
 * random-username events start coroutines instead: one validates and submits the profile inside a
 * ToggleFlag(true)/ToggleFlag(false) pair, and the other loads a nickname under a runningKeys
 * guard. selectGender ties gender to avatar by drawing a random preset URL from initUserInfo for
 * the chosen gender while keeping any uploaded avatar. Failures reach the activity as ContextError
 * effects through emitState.
 */
package com.live.darling.login.info

import android.content.Context
import app.base2.BaseViewState
import androidx.compose.material3.o0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.user.Gender
import com.live.darling.data.model.user.InitUserInfo
import com.live.darling.data.model.user.SexualOrientation
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base2.BaseViewModel
import app.base2.ViewEvent
import mapper.OrientationLabels
import app.user2.FirstStringFetchJob
import account2.GetRandomNicknameReq
import app.user2.toPbGender
import app.repository.LoginChannelHolder
import app.login.ui.RegisterUserInfo
import com.live.darling.libs.scommon.RPCReason
import app.user2.InitUserRepository
import app.user2.UserRepo
import app.di.ServiceLocator
import app.login.ui.ShowText as BirthdayChanged
import app.login.ui.CountrySelected
import app.login.ui.MissingStringErrorLambda as MissingStringError
import app.login.ui.ShowMessage as AvatarUploaded
import app.login.ui.NewUserAvatar
import app.login.ui.ContextError
import app.login.ui.RetryPage as NextClicked
import app.login.ui.Idle as RandomUsernameClicked
import app.login.ui.GenderSelected as SexualOrientationChanged
import app.login.ui.ClosePage
import app.login.ui.ToggleFlag
import app.login.ui.UiEvent
import app.login.ui.ShowTitle as UsernameChanged
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

class UserInfoCreateViewModel(
    val profileRepository: UserRepo,
    val userRemoteSource: InitUserRepository,
    val appContext: Context,
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * While this is null, selectGender produces a null preset URL for every gender.
     */
    var initUserInfo: InitUserInfo? = null

    /**
     * The first field is the preset URL and the second is the uploaded avatar. Both start out
     * null.
     */
    val avatarState = mutableStateOf<NewUserAvatar?>(NewUserAvatar(null, null))
    val avatarViewState: State<NewUserAvatar?> = avatarState

    val usernameState = mutableStateOf("")
    val usernameViewState: State<String> = usernameState

    val birthdayState = mutableStateOf("")
    val birthdayViewState: State<String> = birthdayState

    /**
     * Private, so it changes only through selectGender.
     */
    private val genderState = mutableStateOf(Gender.None)
    val genderViewState: State<Gender> = genderState

    private val countryState = mutableStateOf<Country?>(null)
    val countryViewState: State<Country?> = countryState

    val orientationState = mutableStateOf(SexualOrientation.SEXUAL_ORIENTATION_NOT_SET)
    val orientationViewState: State<SexualOrientation> = orientationState

    // Keys of jobs that are running, so that the same job is not started twice
    val runningKeys = LinkedHashSet<String>()

    /**
     * Builds the request from the current gender and takes the first result of the flow on
     * Dispatchers.Default. A success returns its value cast to String. An error that is not a
     * cancellation emits ContextError, and every other outcome returns null, which leaves the
     * username untouched.
     */
    suspend fun fetchRandomUsername(): String? {
        val gender = genderViewState.value
        val remoteSource = userRemoteSource
        val request = GetRandomNicknameReq(gender.toPbGender())
        val flow = remoteSource.api.requestRoomMembers(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        val result = withContext(Dispatchers.Default) {
            FirstStringFetchJob(flow)()
        }
        return if (result is SuccessResponseResult<*>) {
            result.value as String
        } else {
            if (result is ErrorResponseResult<*> && result.exception !is CancellationException) {
                val exception = result.exception
                emitState(ContextError { exception })
            }
            null
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Every event must be a UiEvent, or the cast throws. ClosePage calls selectGender(null),
        // which resets gender to None and redraws a default avatar.
        when (val uiEvent = event as UiEvent) {
            is ClosePage -> selectGender(null)
            is UsernameChanged -> {
                usernameState.value = uiEvent.title
            }

            is NextClicked -> {
                // Only the username is validated. If it is empty, MissingStringError is emitted
                // and nothing is reported or submitted.
                var valid = true
                if (usernameViewState.value.isEmpty()) {
                    emitState(ContextError(MissingStringError))
                    valid = false
                }
                if (valid) {
                    // The orientation label and login channel are reported before the save starts.
                    val orientation = OrientationLabels.getOrientationLabel(appContext, orientationViewState.value, false)
                    o0_2.reportRegisterSubmit(orientation, LoginChannelHolder.getReportLoginChannel())
                    val saveUserInfo: suspend () -> Unit = {
                        RegisterUserInfo(this@UserInfoCreateViewModel)()
                    }
                    // ToggleFlag(false) sits in finally, so the loading dialog is dismissed even
                    // if saving throws or is cancelled.
                    viewModelScope.launch(EmptyCoroutineContext) {
                        emitState(ToggleFlag(true))
                        try {
                            saveUserInfo()
                        } finally {
                            emitState(ToggleFlag(false))
                        }
                    }
                }
            }

            is RandomUsernameClicked -> {
                val loadRandomUsername: suspend () -> Unit = {
                    fetchRandomUsername()?.let { usernameState.value = it }
                }
                val context = EmptyCoroutineContext
                val keys = runningKeys
                // While a random-name request is in flight, further clicks are dropped. The key is
                // freed in finally, even on failure.
                if (!keys.contains("UsernameRandomAction")) {
                    keys.add("UsernameRandomAction")
                    launchWithContext(context) {
                        try {
                            loadRandomUsername()
                        } finally {
                            keys.remove("UsernameRandomAction")
                        }
                    }
                }
            }

            is BirthdayChanged -> birthdayState.value = uiEvent.text
            is CountrySelected -> countryState.value = uiEvent.country
            is AvatarUploaded -> avatarState.value = NewUserAvatar(avatarState.value?.preset, uiEvent.message)
            is SexualOrientationChanged -> orientationState.value = uiEvent.gender
            else -> {}
        }
    }

    /**
     * Choosing the current gender again, or null, toggles back to None. For example, with Male
     * current, selectGender(Male) sets None and picks from defaultAvatars. An empty or missing
     * list gives a null URL.
     */
    fun selectGender(gender: Gender?) {
        var selectedGender = gender
        val current = genderState.value
        val currentAvatar = avatarState.value
        if (current == selectedGender || selectedGender == null) {
            selectedGender = Gender.None
        }
        // The !! cannot fail, because a null was replaced with None above.
        val url = when (selectedGender!!) {
            Gender.Male -> initUserInfo?.maleAvatars?.randomOrNull()
            Gender.Female -> initUserInfo?.femaleAvatars?.randomOrNull()
            Gender.None -> initUserInfo?.defaultAvatars?.randomOrNull()
        }
        genderState.value = selectedGender
        // Only the preset changes here. An uploaded avatar, if any, is carried over.
        avatarState.value = NewUserAvatar(url, currentAvatar?.uploaded)
    }

}
