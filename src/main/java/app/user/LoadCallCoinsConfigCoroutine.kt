/*
 * Loads the call coins config for a user and emits an idle state only when the request succeeds; a
 * failed request emits nothing.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult

suspend fun UserProfileViewModel.loadCallCoinsConfigCoroutine(
  userId: Long
) {
  val result = ioDispatcher.fetchCallCoinsConfig(userId)
  if (result is SuccessResponseResult) {
    emitState(IdleState())
  }
}
