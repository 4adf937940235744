/*
 * View states of the room background picker: category lists, a page of backgrounds per category
 * with its load-more state and tag names, and the outcome of setting a background.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.BaseViewState
import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.PrivilegeCategory
import com.live.darling.data.model.privilege2.RoomBackground

sealed class BackgroundState : BaseViewState() {
    data class ShowCategories(val categories: List<PrivilegeCategory>) : BackgroundState()

    object BackgroundInvalid : BackgroundState()

    object BackgroundSetSuccess : BackgroundState()

    /**
     * Each per-category state carries its CategoryId, so every result can be matched to the
     * category it was loaded for.
     */
    data class ShowBackgrounds(
        val categoriesId: CategoryId,
        val result: ListResult<RoomBackground>
    ) : BackgroundState()

    data class SetBackgroundsLoadState(
        val categoriesId: CategoryId,
        val state: LoadMorePlugin.ViewState
    ) : BackgroundState()

    data class ShowTags(
        val categoriesId: CategoryId,
        val map: Map<Long, String>
    ) : BackgroundState()
}
