/*
 * Sends the given label in the update call's nickname argument with the current introduce and
 * lookingItems, and skips the request if no user info is loaded.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.data.model.user.BizUserInfo

suspend fun EditUserViewModel.saveUserTagCoroutine(
  label: String
) {
  val userInfo: BizUserInfo = userInfo ?: return
  userRepo.updateUserInfo(userInfo.uid, introduce = introduce, nickname = label,
        lookingItems = lookingItems)
}
