/*
 * Builds a click action that reports the selection's id, then runs the confirm callback.
 */
package com.live.darling.design.dialog

/**
 * 选择确认
 * */
fun ConfirmAction(
    onItemClick: (String) -> Unit,
    selection: BottomSheetSelection,
    onConfirmClick: () -> Unit
): () -> Unit {
    return {
        onItemClick(selection.id)
        onConfirmClick()
    }
}
