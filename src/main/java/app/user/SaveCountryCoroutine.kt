/*
 * Saves the chosen country for the loaded user and resends the current introduce and lookingItems
 * with it. With no user info loaded it returns without a request.
 */
package app.user

import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.user.BizUserInfo

suspend fun EditUserViewModel.saveCountryCoroutine(
  country: Country
) {
  val userInfo: BizUserInfo = userInfo ?: return
  userRepo.updateUserInfo(userInfo.uid, country = country, introduce = introduce,
        lookingItems = lookingItems)
}
