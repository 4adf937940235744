/*
 * Lists the states of the bag props list: a new list with the language code it was filtered for,
 * or a LoadMorePlugin paging state.
 */
package com.dalrarel.live.app.ui.bag.viewmodel

import com.dalrarel.basic.ui.adapter.LoadMorePlugin
import com.live.darling.data.model.privilege2.BagProps

import app.base2.BaseViewState

sealed class BagPropsState : BaseViewState() {

    data class PropsListUpdated(
        val data: List<BagProps>,
        val lan: String
    ) : BagPropsState()

    data class ListState(
        val state: LoadMorePlugin.ViewState
    ) : BagPropsState()
}
