/*
 * Holds chat-user state for a chat screen: a local online-status flow, lazily built read-only
 * views over shared startup state and the target user's info, and an event handler that starts
 * profile loading. A ShowUserProfile event starts three separate launchWithContext blocks: the
 * init coroutine, a post-init step that uses the event's userInfo, and a client-status fetch.
 * ProfileDismissed starts a single profile fetch. awaitTargetUserId runs its callback at once when
 * a uid is known, and otherwise waits in viewModelScope for the first non-null user info.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState

import androidx.lifecycle.viewModelScope
import app.base2.ViewEvent
import chat.BaseChatViewModel
import app.chat3.ChatUserInitCoroutine
import app.chat3.fetchClientStatus
import app.chat3.fetchUserProfile
import com.live.darling.data.model.user.OnlineStatus
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.user2.UserRepo
import app.chat.UserInfoRepository

class ChatUserViewModel internal constructor(
    val userRepo: UserRepo,
    val imRepo: UserInfoRepository
) : BaseChatViewModel<ViewEvent, BaseViewState>() {

    val onlineStatus = MutableStateFlow(OnlineStatus.ONLINE_STATUS_NONE)
    /**
     * This is the same MutableStateFlow instance, not a read-only view, so a write through either
     * name changes the one shared value.
     */
    val onlineStatusFlow = onlineStatus

    /**
     * The lazy delegate builds the asStateFlow wrapper on first access and caches it, so every
     * later reader gets the same read-only view.
     */
    val ownerUserFlow by lazy {
        startupViewModelCompat.loadingState.asStateFlow()
    }
    /** The viewer's own roles (ChatUserInitCoroutine's fetch). */
    val selfRolesFlow by lazy {
        startupViewModelCompat.errorState.asStateFlow()
    }
    /**
     * getUserInfoFlow is read only once, on first access; awaitTargetUserId reads this cached view
     * for both its fast and slow paths.
     */
    val targetUserFlow by lazy {
        getUserInfoFlow().asStateFlow()
    }

    val roomFlow by lazy {
        startupViewModelCompat.navigationState.asStateFlow()
    }


    override fun handleEvent(event: ViewEvent) {
        (event as UserProfileEvent).apply {
            when (this) {
                is UserProfileEvent.ShowUserProfile -> {
                    launchWithContext(EmptyCoroutineContext) {
                        ChatUserInitCoroutine(this@ChatUserViewModel)(this)
                    }
                    launchWithContext(EmptyCoroutineContext) {
                        postInitChatUser(userInfo)
                    }
                    launchWithContext(EmptyCoroutineContext) {
                        fetchClientStatus(this@ChatUserViewModel)
                    }
                }
                is UserProfileEvent.ProfileDismissed -> {
                    launchWithContext(EmptyCoroutineContext) {
                        // The profile fetch gets a fixed 0L argument here rather than a uid taken
                        // from the event.
                        fetchUserProfile(this@ChatUserViewModel, 0L)
                    }
                }

            }
        }

    }


    fun awaitTargetUserId(block: (target: Long) -> Unit) {
        // Fast path: if the StateFlow already holds user info with a uid, the block runs
        // synchronously on the caller's thread.
        targetUserFlow.value?.uid?.let {
            block(it)
        } ?: let {
            AppLogger.instance.warn("ChatUserViewModel", "awaitTargetUserId null info")
            // Slow path: the block runs later inside viewModelScope, so it never runs if the view
            // model is cleared before a non-null value arrives.
            viewModelScope.launch {
                // waits for the first non-null user info
                val info = UserFlowAdapter(targetUserFlow).first()
                AppLogger.instance.info("ChatUserViewModel", "awaitTargetUserId await uid ${info.uid}")
                block(info.uid)
            }

        }
    }

    /**
     * Exposes a nullable StateFlow as a non-null Flow; because a StateFlow never completes,
     * collection ends only on cancellation or when the downstream stops, as first() does after one
     * value.
     */
    private class UserFlowAdapter<T>(

        private val source: StateFlow<T?>
    ) : Flow<T> {

        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(object : FlowCollector<T?> {
                override suspend fun emit(value: T?) {
                    // Null values are dropped rather than forwarded, so first() skips the initial
                    // null state.
                    value?.let { collector.emit(it) }
                }
            })
        }
    }
}
