package app.bag3

import androidx.compose.runtime.Composable
import app.ui.state.errorMessage

object BagContent {

    /** The bag's content while it has no categories: the error message, with no loading content. */
    val BAG_CONTENT: @Composable () -> Unit = {
        errorMessage()
    }
}
