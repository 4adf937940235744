/*
 * Sends introduce, album and lookingItems in one update, then emits profileChanged; a null
 * userInfo throws before the request.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel

suspend fun EditUserViewModel.saveUserInfoCoroutine() {
  userRepo.updateUserInfo(
    userInfo!!.uid,
    introduce = introduce,
    album = album,
    lookingItems = lookingItems
  )
  events.AppEvents.profileChanged.tryEmit(Unit)
}
