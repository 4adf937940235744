/*
 * Holds Compose state for the current user: nickname, avatar, showUid and uidState start from a
 * fresh user-info copy and the cached wallet balance, and the init block keeps uidState equal to
 * the latest wallet balance. handleEvent either writes an event's data straight into these states
 * or launches job objects that receive this view model, each in its own coroutine. The
 * ComposeStateHolder overrides hand four of these same state objects to callers.
 */
package com.dalrarel.live.app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.user.UserPrivilege
import app.di.ServiceLocator
import app.avatar.ComposeStateHolder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.ui.graphics.Color as v_2
import app.viewmodel.job.ChangeNickname
import app.viewmodel.job.ErrorUiState
import app.viewmodel.job.IdleUiState
import app.viewmodel.job.MeFollowerCountLoadJob
import app.viewmodel.job.MeRelationCountLoadJob
import app.viewmodel.job.MeStateLoadJob
import app.viewmodel.job.MeUserSaveJob
import app.viewmodel.job.PrivacyInitLambda
import app.viewmodel.job.UiState
import app.viewmodel.job.UpdateUseInfoAction
import app.viewmodel.job.UserUrlCenterLoadJob
import app.user2.UrlCenterLoader
import app.user2.UserRelationRepository
import app.user2.UserRepo
import app.wallet.WalletRepository

class MeViewModel(
    val repository: UserRepo,
    val urlCenterLoader: UrlCenterLoader,
    val userSource: UserRelationRepository
) : BaseViewModel<ViewEvent, BaseViewState>(), ComposeStateHolder {

    /**
     * Each of these three reads its own user-info copy; with no user info or a missing field the
     * state starts as an empty string.
     */
    val avatarUrlState = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.avatar?.smallerUrl ?: "")
    val nicknameState = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.nickname ?: "")
    val showUidState = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.showUid ?: "")
    /**
     * Seeded with the cached balance so it holds a value before the init collector receives its
     * first emission.
     */
    val uidState = mutableStateOf(WalletRepository.cachedBalance)

    val followerCountState = mutableLongStateOf(0)
    val followingCountState = mutableLongStateOf(0)
    val likeCountState = mutableLongStateOf(0)
    val visitorCountState = mutableLongStateOf(0)

    val nameColorsState = mutableStateOf(emptyList<v_2>())

    /**
     * Typed nullable so they can take whatever UpdateUseInfoAction copies in; false is only the
     * starting value.
     */
    val isAudienceState = mutableStateOf<Boolean?>(false)
    val isAnchorState = mutableStateOf<Boolean?>(false)

    val privilegeState = mutableStateOf<com.live.darling.data.model.user.UserRoles?>(null)
    val levelState = mutableStateOf<com.live.darling.data.model.common.UserUrlCenterInfo?>(null)

    /**
     * Aliases, not copies: each name points at the same MutableState as the field above, so a
     * write through either is seen by both.
     */
    val nickname = nicknameState
    val showUid = showUidState
    val uid = uidState
    val followerCount = followerCountState
    val nameColors = nameColorsState

    init {
        // Mirrors every value of the wallet flow into uidState.
        launchWithContext(EmptyCoroutineContext) {
            WalletRepository.balanceState.collectLatest { uidState.value = it }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast assumes every event is a UiState; any other ViewEvent throws ClassCastException
        // before the when runs.
        when (val action = event as UiState) {
            is IdleUiState -> {
                launchWithContext(EmptyCoroutineContext, PrivacyInitLambda(null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            is UpdateUseInfoAction -> {
                val userInfo = action.user
                // The profile fields are written synchronously before the two jobs below are
                // launched, so the states already hold this user's values when those jobs start.
                showUidState.value = userInfo.uid.toString()
                avatarUrlState.value = userInfo.avatar?.url ?: ""
                nicknameState.value = userInfo.nickname
                isAudienceState.value = userInfo.isAudience
                isAnchorState.value = userInfo.isAnchor
                launchWithContext(EmptyCoroutineContext) { MeStateLoadJob(this@MeViewModel).run() }
                launchWithContext(EmptyCoroutineContext) { UserUrlCenterLoadJob(this@MeViewModel).run() }
                // The stored colour value is shifted into the high 32 bits of the colour.
                nameColorsState.value = userInfo.privilege?.nameColors?.map {
                    // Example: an ARGB value 0xFFFF0000 becomes the packed 0xFFFF0000_00000000;
                    // the low 32 bits stay zero, which Compose treats as sRGB.
                    v_2(it.value.toULong() shl 32)
                } ?: emptyList()
            }
            is ChangeNickname -> {
                launchWithContext(EmptyCoroutineContext) { MeUserSaveJob(this@MeViewModel, action).run() }
            }
            is ErrorUiState -> {
                // Both count loads start in separate coroutines, so they run concurrently with no
                // guaranteed order.
                launchWithContext(EmptyCoroutineContext) { MeRelationCountLoadJob(this@MeViewModel).run() }
                launchWithContext(EmptyCoroutineContext) { MeFollowerCountLoadJob(this@MeViewModel).run() }
            }
        }
    }

    /**
     * Each accessor returns an existing state object, so writing through textState changes uid,
     * which is uidState.
     */
    override fun textState(): MutableState<Long> {
        return uid
    }

    override fun enabledState(): MutableState<String> {
        return showUid
    }

    override fun focusState(): MutableState<String> {
        return nickname

    }

    override fun selectedState(): MutableState<List<v_2>> {
        return nameColors
    }
}
