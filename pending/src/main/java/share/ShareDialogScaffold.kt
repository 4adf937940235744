/*
 * Wraps the dialog's share sheet in a MaterialTheme and lets it be invoked like a composable,
 * passing the dialog and its ShareOptions as the items.
 */
package share

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.live.darling.design.dialog.share.ShareDialogFragment

class ShareDialogScaffold(
    private val dialog: ShareDialogFragment
) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            ShareDialogFragment.ShareSheetContent(
                dialog = dialog,
                items = dialog.ShareOptions,
            )
        }
    }
}
