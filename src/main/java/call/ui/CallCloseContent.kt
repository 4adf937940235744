/*
 * Wraps the close-dialog content as a composable lambda and draws nothing while the dialog's
 * closeResp is null.
 */
package call.ui

import androidx.compose.runtime.Composable

class CallCloseContent(private val owner: CallEndDialog) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Content()

    @Composable
    fun Content() {
        owner.closeResp?.let { CallCloseContent(it, owner) }
    }
}
