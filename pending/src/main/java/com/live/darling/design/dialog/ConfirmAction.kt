package com.live.darling.design.dialog

/**
 * 选择确认
 * */
fun SelectionDismissAction(
    onItemClick: (String) -> Unit,
    selection: BottomSheetSelection,
    onConfirmClick: () -> Unit
): () -> Unit {
    // The item is reported before confirmation, so onConfirmClick runs after the selection.
    return {
        onItemClick(selection.selectionId)
        onConfirmClick()
    }
}
