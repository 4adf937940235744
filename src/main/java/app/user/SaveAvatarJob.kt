/*
 * Saves a chosen avatar URL to the profile, emits a state for the result, then logs a statistics
 * event. The update sends the user's current introduce and lookingItems along with the new avatar.
 * Success emits ChangeAvatarSuccess, and a NetException failure emits ChangeAvatarError with its
 * code. The statistics event is built and sent whatever the outcome.
 */
package app.user

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import androidx.compose.ui.layout.j0_2
import app.di.ServiceLocator
import app.logging.AppLogger
import com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException

suspend fun AvatarChooseViewModel.saveAvatarJob(avatarUrl: String) {
    // Current introduce and lookingItems are re-sent with the avatar; both are null when
    // getUserInfoCopy() returns null.
    val info = ServiceLocator.networkConfig.getUserInfoCopy()
    // With no current user id, the update is sent with uid 0.
    val response =
        dataSource.updateUserInfo(
            uid = ServiceLocator.getCurrentUserId() ?: 0L,
            avatarUrl = avatarUrl,
            introduce = info?.introduce,
            lookingItems = info?.lookingItems
        )
    if (response is SuccessResponseResult) {
        emitState(
            ChangeAvatarSuccess(avatarUrl)
        )
    }
    // Only a NetException failure emits an error-code state; other errors emit nothing here.
    if (response is ErrorResponseResult) {
        val exception = response.exception
        if (exception is NetException) {
            emitState(
                ChangeAvatarError(exception.code)
            )
        }
    }
    response.A3()
    response.z3("AvatarChooseViewModel")
    val uploadType: String = if (this@saveAvatarJob.loadingAvatar) "custom" else "default"
    val result: String = if (response.isSuccess) "1" else "2"
    val failureReason: String = response.errorOrNull()?.message.orEmpty()
    // The same four values go both into the message text and into separate event keys, so the two
    // always match.
    val event = j0_2.g(
        AppLogger.instance,
        "StatisticUtil",
        "action:avatar_save_result,type:$uploadType,url:$avatarUrl,result:$result,failure_reason:$failureReason",
        "avatar_save_result"
    )
    event.put("type", uploadType)
    event.put("url", avatarUrl)
    event.put("result", result)
    event.put("failure_reason", failureReason)
    event.priority = 0
    event.send()
}
