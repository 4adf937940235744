/*
 * Forwards each non-null user from UserInfoCenter's state to onUpdate as a deep copy and skips
 * null states.
 */
package account

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.deepCopy
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集用户信息
 */
class UserInfoCollectRoutine(
    private val onUpdate: (data: BizUserInfo) -> Unit
) {
    suspend fun run() {
        // Collecting a StateFlow never completes, so run suspends until its coroutine is
        // cancelled.
        UserInfoCenter.userInfoState.collect(UserInfoCopyCollector(onUpdate))
    }

    private class UserInfoCopyCollector(
        private val onUpdate: (data: BizUserInfo) -> Unit
    ) : FlowCollector<BizUserInfo?> {
        override suspend fun emit(value: BizUserInfo?) {
            if (value == null) return
            onUpdate(value.deepCopy())
        }

    }
}
