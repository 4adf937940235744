/*
 * Bottom-anchored dialog whose Compose body shows selections through BottomSheetContent, along
 * with onItemClick and an action that dismisses this sheet. selections is snapshot state, so
 * changes made after the sheet is shown redraw the list.
 */
package com.live.darling.design.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import app.base2.BaseViewState
import gift.BaseDialogFragment

open class SelectionBottomSheet : BaseDialogFragment() {

    val selections = SnapshotStateList<BottomSheetSelection>()
    var items: List<BottomSheetSelection> = emptyList()
    var onItemClick: (String) -> Unit = {}

    final override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    final override fun getGravity(): Int = Gravity.BOTTOM
    val isCustomDialog: Boolean get() = true
    override fun onUiEvent(state: BaseViewState) {}

    final override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View = ComposeView(requireContext()).apply {
        setContent { BottomSheetContent(selections, onItemClick, SelectionDismissAction(this@SelectionBottomSheet)) }
    }
}
