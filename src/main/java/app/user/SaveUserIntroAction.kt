/*
 * Saves the current intro and looking items for the loaded user, or nothing without one.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel

suspend fun EditUserViewModel.saveUserIntro() {
    val info = userInfo ?: return
    userRepo.updateUserInfo(
        uid = info.uid,
        introduce = introduce,
        lookingItems = lookingItems
    )
}
