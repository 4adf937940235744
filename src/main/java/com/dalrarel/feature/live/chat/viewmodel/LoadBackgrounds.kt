/*
 * Loads one page of room backgrounds for a category and emits it, then requests tags for its ids,
 * restores the selected background and reports the paging state.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.material3.A3
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.CategoryId
import mapper.PagingStateMapper
import com.dalrarel.basic.ui.adapter.LoadMorePlugin

suspend fun BackgroundViewModel.loadBackgrounds(page: Page,categoriesId: CategoryId) {
    val result = repo.getRoomBackgrounds(page,categoriesId)
    if (result is SuccessResponseResult) {
        emitState(BackgroundState.ShowBackgrounds(categoriesId,result.value))
        val dataList = result.value.data
        // tags are requested only when the page has backgrounds
        dataList.map { it.id }.takeIf { it.isNotEmpty() }?.let { ids ->
            dispatchEvent(BackgroundEvent.GetBackgroundTagList(ArrayList(ids), categoriesId))
        }
        // If no background is chosen yet but one was selected before, the matching item from this
        // page becomes the chosen one; if that item is on another page, nothing changes here.
        val selected = background.value
        val backgroundUrl = this.backgroundUrl.value
        if (backgroundUrl == null && selected != null) {
            dataList.firstOrNull { it.id == selected.id }?.let { item ->
                this.backgroundUrl.value = item
            }
        }
    }
    // Called with the result whether or not it succeeded; the mapper decides which paging state to
    // pass on.
    PagingStateMapper.dispatchLoadMoreState(result) { state: Any? ->
        emitState(BackgroundState.SetBackgroundsLoadState(categoriesId, state as LoadMorePlugin.ViewState))
    }

    result.A3()
}
