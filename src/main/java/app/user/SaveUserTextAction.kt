/*
 * Saves the given text as the intro, keeping the current looking items; skipped without a loaded
 * user.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel

suspend fun EditUserViewModel.saveUserText(text: String) {
    val info = userInfo ?: return
    userRepo.updateUserInfo(
        uid = info.uid,
        introduce = text,
        lookingItems = lookingItems
    )
}
