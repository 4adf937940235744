/*
 * Fetches the room-background categories and emits them; on any failure other than cancellation it
 * emits an empty list, so the view still receives a category state.
 */
package com.dalrarel.feature.live.chat.viewmodel

import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId
import java.util.concurrent.CancellationException

suspend fun BackgroundViewModel.loadCategories() {
    val result = repo.getPrivilegeCategories(CategoryId.CATEGORY_ID_ROOM_BACKGROUND)
    if (result is SuccessResponseResult) {
        emitState(BackgroundState.ShowCategories(result.value))
    }
    if (result is ErrorResponseResult) {
        // A cancelled request emits nothing, leaving the current categories as they are.
        when (result.exception) {
            //do nothing
            is CancellationException -> {}
            else -> {
                emitState(BackgroundState.ShowCategories(emptyList()))
            }
        }
    }
}
