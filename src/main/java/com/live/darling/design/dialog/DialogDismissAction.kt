/*
 * Callback that dismisses the given ComposeAlertDialog; DialogContent passes it as onDismiss.
 */
package com.live.darling.design.dialog

class DialogDismissAction(
    private val dialog: ComposeAlertDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
