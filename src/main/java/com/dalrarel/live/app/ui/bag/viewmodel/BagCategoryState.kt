/*
 * Defines the states the bag category screen can receive: idle, or an update with the categories
 * and, at the same index, the asset chosen for each.
 */
package com.dalrarel.live.app.ui.bag.viewmodel

import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.CategoryAssets

import app.base2.BaseViewState

sealed class BagCategoryState : BaseViewState() {

    object Idle : BagCategoryState()

    data class CategoriesUpdated(
        val categories: List<BagCategory>,
        val assets: List<CategoryAssets.Asset?>,
    ) : BagCategoryState()
}
