/*
 * Computes a following count for a user from a relation count and a room info lookup, then emits
 * it as a FollowingCountState.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.user.UserRelationCount
import app.user2.UserRelationRepository

suspend fun UserProfileViewModel.loadFollowingCountCoroutine(
  userId: Long
) {
  // A failed relation lookup or missing room data yields 0; for example, following 5 with room
  // info present emits 6.
  val relation = UserRelationRepository.fetchRelationCount(userId).getOrNull() as UserRelationCount?
  val following: Long = relation?.room?.following ?: 0L
  // One more is counted when the second lookup returns a value
  val count = if (roomQueryApi.getRoomInfo(userId).getOrNull() != null) following + 1L else following
  emitState(FollowingCountState(count))
}
