/*
 * Fetches one user's online status through the batch status call and emits that entry's client
 * status.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.UserOnlineStatus

suspend fun UserProfileViewModel.loadOnlineStatusCoroutine(
  userId: Long
) {
  val result = profileRepository.getOnlineStatuses(listOf(userId))
  if (result is SuccessResponseResult) {
    @Suppress("UNCHECKED_CAST")
    val statuses = result.value as List<UserOnlineStatus>
    // The list was requested for a single id, so only its first entry is used; an empty list or a
    // failed request emits nothing.
    statuses.getOrNull(0)?.let { status: UserOnlineStatus ->
          emitState(OnlineStatusChange(status.clientStatus))
        }
  }
}
