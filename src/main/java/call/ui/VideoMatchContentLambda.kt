package call.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Draws the title of the given match card dialog.
@Composable
fun VideoMatchContentLambda(matchCardDialog: RandomMatchCardDialog, modifier: Modifier) {
    // Delegates entirely to the static drawTitle of RandomMatchCardDialog.
    matchCardDialog.drawTitle(modifier)
}
