/*
 * Sends the bio in the update call's birthday argument, with the current introduce and
 * lookingItems; without loaded user info it does nothing.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.data.model.user.BizUserInfo

suspend fun EditUserViewModel.saveBioCoroutine(
  bio: String?
) {
  val userInfo: BizUserInfo = userInfo ?: return
  userRepo.updateUserInfo(userInfo.uid, birthday = bio, introduce = introduce,
        lookingItems = lookingItems)
}
