package app.user

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.net.EmptyRespDecoder
import app.proto.BlockUserReqBuilder
import app.proto.UnblockUserReqBuilder
import app.repository.BlockResultCollector
import app.repository.UnblockResultCollector
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * enabled sends a block request and false an unblock request; both use the same builder argument
 * and Priority.MIDDLE.
 */
suspend fun UserProfileViewModel.toggleFollowCoroutine(
  userId: Long,
  enabled: Boolean
) {
  val result = if (enabled) {
    val flow = userRepository.service.blockUser(BlockUserReqBuilder(userId, 2), EmptyRespDecoder, null, null, Priority.MIDDLE, "")
    withContext(Dispatchers.IO, BlockResultCollector(flow, null))
  } else {
    val flow = userRepository.service.unblockUser(UnblockUserReqBuilder(userId, 2), EmptyRespDecoder, null, null, Priority.MIDDLE, "")
    withContext(Dispatchers.IO, UnblockResultCollector(flow, null))
  }
  // Local flag and state change only on success, so a failed call leaves them as they were.
  if (result is SuccessResponseResult) {
    isUpdating = enabled
    updateState(BlockResultState(enabled))
  }
  // Runs for every result, success or failure.
  result.A3()
}
