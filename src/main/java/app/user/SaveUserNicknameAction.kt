/*
 * Saves a new nickname with the current intro and looking items; skipped when no user is loaded.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel

suspend fun EditUserViewModel.saveUserNickname(nickname: String) {
    val info = userInfo ?: return
    userRepo.updateUserInfo(
        uid = info.uid,
        nickname = nickname,
        introduce = introduce,
        lookingItems = lookingItems
    )
}
