/*
 * Looks up tag names for the given ids and emits them for the category; failures emit nothing.
 */
package com.dalrarel.feature.live.chat.viewmodel

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId

suspend fun BackgroundViewModel.loadTags(ids: List<Long>, categoriesId: CategoryId) {
    val result = repo.getNamesByIds(ids)
    if (result is SuccessResponseResult) {
        emitState(BackgroundState.ShowTags(categoriesId,result.value))
    }
}
