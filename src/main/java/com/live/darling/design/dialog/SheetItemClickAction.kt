/*
 * Click handler that runs the item's own click action first, then onDismiss.
 */
package com.live.darling.design.dialog

class SheetItemClickAction(
    private val item: XBottomSheetSelection,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        item.click.invoke()
        onDismiss.invoke()
    }
}
