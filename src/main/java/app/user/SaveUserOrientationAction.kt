/*
 * Saves the chosen sexual orientation with the current intro and looking items for the loaded
 * user.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.data.model.user.SexualOrientation

suspend fun EditUserViewModel.saveUserOrientation(sexualOrientation: SexualOrientation) {
    // Without a loaded user, no request is sent.
    val info = userInfo ?: return
    val orientation = sexualOrientation
    userRepo.updateUserInfo(
        uid = info.uid,
        orientation = orientation,
        introduce = introduce,
        lookingItems = lookingItems
    )
}
