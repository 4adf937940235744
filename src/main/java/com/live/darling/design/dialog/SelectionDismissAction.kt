package com.live.darling.design.dialog

/**
 * This wraps dismiss as a () -> Unit, for places that expect a plain action.
 */
class SelectionDismissAction(
    val dialog: SelectionBottomSheet,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
