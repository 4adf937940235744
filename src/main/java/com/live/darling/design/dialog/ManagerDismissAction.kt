/*
 * Reads manager.dismissCallback at call time, so a callback reassigned after show still runs.
 */
package com.live.darling.design.dialog

class ManagerDismissAction(
    private val manager: LoadingDialogManager,
) : () -> Unit {
    override fun invoke() {
        manager.dismissCallback.invoke()
    }
}
