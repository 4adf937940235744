/*
 * Drives an avatar picker. An intro event seeds the current avatar and loads the default avatar
 * list, a selection event moves the highlighted index, and a confirm event either reports success
 * at once or starts a save. selectedAvatar, selectedIndex and avatarUrls are Compose state that
 * the UI reads, while currentAvatar keeps the avatar from the intro event so later confirms can be
 * compared against it.
 */
package com.dalrarel.live.app.viewmodel.me

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.InitUserResp
import app.user2.InitUserRepository
import app.user2.UserRepo
import app.user.ChangeAvatarSuccess
import app.user.saveAvatarJob
import kotlin.coroutines.EmptyCoroutineContext

class AvatarChooseViewModel(
    private val repository: InitUserRepository,
    val dataSource: UserRepo
) : BaseViewModel<ViewEvent, BaseViewState>() {

    var loadingAvatar: Boolean = false
    val selectedAvatar = mutableStateOf("")
    val selectedIndex = mutableIntStateOf(-1)
    val avatarUrls = mutableStateListOf<String>()

    private var currentAvatar: String = ""

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a MeEvent makes this cast throw a ClassCastException.
        when (val viewEvent = event as MeEvent) {
            is MeEvent.IntroduceEvent -> launchWithContext(EmptyCoroutineContext) {
                selectedAvatar.value = viewEvent.text.also {
                    currentAvatar = it
                }
                val result = repository.fetchInitUser()
                if (result is SuccessResponseResult) {
                    val avatar = (result.value as InitUserResp).initUserInfo.defaultAvatars
                    avatarUrls.addAll(avatar)
                    // indexOf gives -1 when the current avatar is not among the defaults, so
                    // nothing is highlighted.
                    selectedIndex.intValue = avatarUrls.indexOf(selectedAvatar.value)
                }
            }

            is MeEvent.ItemSelectedEvent -> avatarUrls.getOrNull(viewEvent.index)?.let {
                // getOrNull turns an out-of-range index into a no-op; for example, index 3 with
                // three URLs changes nothing.
                selectedIndex.intValue = viewEvent.index
                selectedAvatar.value = it
                loadingAvatar = false
            }

            // An unchanged avatar needs no upload.
            is MeEvent.TextInputEvent -> if (viewEvent.text == currentAvatar) {
                emitState(ChangeAvatarSuccess(viewEvent.text))
            } else {
                launchWithContext(EmptyCoroutineContext) { saveAvatarJob(viewEvent.text) }
            }

            else -> {}
        }
    }
}
