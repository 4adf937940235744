package app.user

import app.parser.BooleanResponseParser
import app.proto.GetBlockInfoReq
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Queries a flag for the given user and stores it when the request succeeds. */
suspend fun UserProfileViewModel.setUserProfileFlag(uid: Long) {
    val flow = userRepository.api.queryById(
        { GetBlockInfoReq(uid) },
        BooleanResponseParser,
        null,
        null,
        Priority.MIDDLE,
        ""
    )
    // The fetch runs on the IO dispatcher; the function suspends until it returns.
    val result = withContext(Dispatchers.IO) { flow.checkFetchFlow() }
    // Any non-success result leaves isUpdating unchanged. The cast relies on BooleanResponseParser
    // yielding a Boolean.
    if (result is SuccessResponseResult<*>) {
        isUpdating = result.value as Boolean
    }
}
