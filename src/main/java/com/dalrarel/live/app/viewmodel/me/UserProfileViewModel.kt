/*
 * Turns user events into coroutine jobs for a profile screen. Opening a profile starts three
 * loaders at once, and the follow, count, block and unfollow events each launch one job with the
 * event's user id. nickName exposes _nickName as read-only State, while the internal mutable
 * holder lets other code in the same module set it. The repositories and roomQueryApi are held as
 * public constructor properties.
 */
package com.dalrarel.live.app.viewmodel.me

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import config.ConfigRepository
import config.ConfigRepositoryImpl
import app.user2.ProfileRepository
import app.user2.UserRelationRepository
import app.user2.UserRepo
import app.room2.RoomQueryApi
import app.user.FollowingCountState
import app.user.FollowUser
import app.user.UnfollowUser
import app.user.UserBlockChange
import app.user.UserEvent
import app.user.UserIdRequest
import app.user.UserInfoOpen
import app.user.loadUserInfoCoroutine
import app.user.setUserProfileFlag
import app.user.loadUserRoles
import app.user.loadCallCoinsConfigCoroutine
import app.user.loadFollowingCountCoroutine
import app.user.toggleFollowCoroutine
import app.user.loadOnlineStatusCoroutine
import kotlin.coroutines.EmptyCoroutineContext

class UserProfileViewModel(
    val profileRepository: UserRepo,
    val userRepository: ProfileRepository,
    val mediaRepository: UserRelationRepository,
    val roomQueryApi: RoomQueryApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Holds the ConfigRepositoryImpl object, typed as ConfigRepository.
     */
    val ioDispatcher: ConfigRepository = ConfigRepositoryImpl
    internal val _nickName = mutableStateOf("")
    val nickName: State<String> get() = _nickName
    var isBlocked = false

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a UserEvent makes this cast throw, and UserEvent types not matched
        // below do nothing.
        when (val evt = event as UserEvent) {
            is UserInfoOpen -> {
                val userId = evt.userId
                val scene = evt.scene
                // These three launches run concurrently with no ordering between them, so
                // loadUserRoles can finish before the user info has loaded.
                launchWithContext(EmptyCoroutineContext) { loadUserInfoCoroutine(userId, scene) }
                launchWithContext(EmptyCoroutineContext) { setUserProfileFlag(userId) }
                launchWithContext(EmptyCoroutineContext) { loadUserRoles(userId) }
            }

            is FollowUser -> launchWithContext(EmptyCoroutineContext) { loadCallCoinsConfigCoroutine(evt.userId) }
            is UserIdRequest -> launchWithContext(EmptyCoroutineContext) { loadFollowingCountCoroutine(evt.userId) }
            is UserBlockChange -> launchWithContext(EmptyCoroutineContext) { toggleFollowCoroutine(evt.userId,evt.follow) }
            is UnfollowUser -> {
                // FollowingCountState(0) is emitted before the online-status reload is started, so
                // observers get it first.
                emitState(FollowingCountState(0))
                launchWithContext(EmptyCoroutineContext) { loadOnlineStatusCoroutine(evt.userId) }
            }

            else -> {}
        }
    }
}
