/*
 * Loads a user's privileges as a user-type target with no category filter and emits them as
 * PrivilegeState. An error emits nothing, so the previous privilege state stays in place.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.TargetType

suspend fun CallViewModel.loadUserPrivilege(userId: Long) {
    when (val result = privilegeService.getUserPrivilege(
        userId,
        TargetType.BELONG_TARGET_TYPE_USER,
        CategoryId.CATEGORY_ID_NONE
    )) {
        is SuccessResponseResult -> {
            emitState(PrivilegeState(result.value))
        }

        is ErrorResponseResult -> {}
    }
}
