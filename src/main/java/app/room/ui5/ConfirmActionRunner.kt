/*
 * Runs the holder's onDismiss callback when invoked, skipping it if either is null.
 */
package app.room.ui5

import app.room.ui4.ActionHolder

internal class ConfirmActionRunner(val callbacks: ActionHolder?) : () -> Unit {
    override fun invoke() {
        callbacks?.onDismiss?.invoke()
    }
}
