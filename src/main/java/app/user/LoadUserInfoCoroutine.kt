/*
 * Loads a user's profile for the given scene and publishes it to the view model's state and
 * nickname. When the profile is the signed-in user's own, it also caches it.
 */
package app.user

import app.di.ServiceLocator
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene

suspend fun UserProfileViewModel.loadUserInfoCoroutine(
  userId: Long,
  source: UserInfoScene
) {
  val result = profileRepository.getUser(userId, source)
  if (result is SuccessResponseResult) {
    val userInfo = result.value as BizUserInfo
    emitState(UserInfoState(userInfo))
    _nickName.value = userInfo.nickname
    val currentUserId: Long? = ServiceLocator.getCurrentUserId()
    // A null current user id matches no one, so nothing is saved in that case.
    if (currentUserId != null && userId == currentUserId) {
      ServiceLocator.networkConfig.saveUser(userInfo)
    }
  }
}
